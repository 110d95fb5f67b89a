/*
 * Builds a PersonalDataNameViewModel from the app-state provider, the remote repository and the
 * tracker, resolved from the calling Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PersonalDataNameViewModelDefinition : Function2<Scope, ParametersHolder, PersonalDataNameViewModel> {
    /**
     * Each invoke performs fresh lookups; the supplied parameters are not used, and an
     * unregistered type makes the call throw.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): PersonalDataNameViewModel =
        PersonalDataNameViewModel(
            appStateProvider = koinScope.get<AppStateProvider>(),
            mainAppRepository = koinScope.get<RemoteMainAppRepository>(),
            tracker = koinScope.get<Tracker>()
        )
}
