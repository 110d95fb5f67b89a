/*
 * Creates a SignupViewModel for Koin from the app state provider, the remote main-app repository,
 * the Tracker and the PasswordValidator. All four must be registered in the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignupViewModelFactory : (Scope, ParametersHolder) -> SignupViewModel {
    /**
     * PasswordValidator is resolved from Koin rather than constructed inline, so this factory
     * follows whatever binding the module gives it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SignupViewModel(
            scope.get(AppStateProvider::class),
            scope.get(RemoteMainAppRepository::class),
            scope.get(Tracker::class),
            scope.get(PasswordValidator::class)
        )
}
