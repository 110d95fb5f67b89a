/*
 * Builds a UserConfirmationViewModel from an AppStateStore, the remote repository and the tracker,
 * all resolved from the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserConfirmationViewModelDefinition : Function2<Scope, ParametersHolder, UserConfirmationViewModel> {
    /**
     * This definition asks for AppStateStore rather than AppStateProvider, so that type must be
     * registered within reach of the scope; runtime parameters go unused.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): UserConfirmationViewModel =
        UserConfirmationViewModel(
            appStateStore = koinScope.get<AppStateStore>(),
            repository = koinScope.get<RemoteMainAppRepository>(),
            tracker = koinScope.get<Tracker>()
        )
}
