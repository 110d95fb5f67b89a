/*
 * Creates a ContactViewModel from the remote repository, the app-state and app-version providers
 * and the tracker, all resolved from the given Koin scope; its Function2 shape fits where Koin
 * expects a definition.
 */
package de.elnonix.flex

import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.ContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactViewModelDefinition : Function2<Scope, ParametersHolder, ContactViewModel> {
    /**
     * Each lookup throws if its type has no definition reachable from koinScope.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): ContactViewModel =
        ContactViewModel(
                repository = koinScope.get<RemoteMainAppRepository>(),
                appStateProvider = koinScope.get<AppStateProvider>(),
                appVersionProvider = koinScope.get<AppVersionProvider>(),
                tracker = koinScope.get<Tracker>()
        )
}
