/*
 * Creates a ChangeEmailViewModel by resolving BuildConfigProvider, RemoteMainAppRepository and
 * AppStateProvider from the Koin scope; no caller parameters are used.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.ChangeEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChangeEmailViewModelFactory: Function2<Scope, ParametersHolder, ChangeEmailViewModel> {
    /**
     * Arguments are evaluated left to right, so the three lookups run in this order, and a missing
     * definition stops the build at that lookup.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = ChangeEmailViewModel(
        viewModel.get<BuildConfigProvider>(),
        viewModel.get<RemoteMainAppRepository>(),
        viewModel.get<AppStateProvider>()
        )
    companion object {
        val changeEmailViewModelCreator = ChangeEmailViewModelFactory()
    }
}
