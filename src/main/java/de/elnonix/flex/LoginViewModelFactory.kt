/*
 * Creates a LoginViewModel for Koin from the AppVersionProvider and RemoteMainAppRepository in the
 * calling scope. The parameters holder is not read, so no runtime arguments reach it.
 */
package de.elnonix.flex

import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LoginViewModel(
            scope.get(AppVersionProvider::class),
            scope.get(RemoteMainAppRepository::class)
        )
}
