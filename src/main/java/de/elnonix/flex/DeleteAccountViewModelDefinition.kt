/*
 * Builds a DeleteAccountViewModel from the remote repository, the tracker and the app-state
 * provider, each resolved from the Koin scope passed in.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAccountViewModelDefinition : Function2<Scope, ParametersHolder, DeleteAccountViewModel> {

    /**
     * The lookups run on every invoke, and a missing definition for any of the three types makes
     * the call throw.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): DeleteAccountViewModel =
        DeleteAccountViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            tracker = koinScope.get<Tracker>(),
            appStateProvider = koinScope.get<AppStateProvider>()
        )
}
