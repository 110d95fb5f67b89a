/*
 * Creates a ChangePasswordViewModel, resolving its repository, Tracker and PasswordValidator from
 * the Koin scope passed in.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.ChangePasswordViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChangePasswordViewModelFactory: Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    /**
     * Each get resolves by type alone, with no qualifier or parameters, so it returns whatever
     * unqualified definition the scope holds for that type.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = ChangePasswordViewModel(
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<Tracker>(),
        viewModel.get<PasswordValidator>()
        )
    companion object {
        val changePasswordViewModelCreator = ChangePasswordViewModelFactory()
    }
}
