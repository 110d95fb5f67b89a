/*
 * Supplies Koin with a PhoneNumberNewViewModel built from the remote repository, the app-state
 * provider and the tracker, all resolved from the scope passed in.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.phonenumber.PhoneNumberNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneNumberNewViewModelDefinition : Function2<Scope, ParametersHolder, PhoneNumberNewViewModel> {
    /**
     * parameterList is ignored, so nothing supplied at injection time reaches the view model.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): PhoneNumberNewViewModel =
        PhoneNumberNewViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            appStateProvider = koinScope.get<AppStateProvider>(),
            tracker = koinScope.get<Tracker>()
        )
}
