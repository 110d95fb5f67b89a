/*
 * Builds an AddressCityViewModel for Koin, taking the remote repository and the app-state provider
 * from the scope it is called in; the supplied parameters go unused.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.address.AddressCityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddressCityViewModelDefinition : Function2<Scope, ParametersHolder, AddressCityViewModel> {
    /**
     * Named arguments bind each dependency to its constructor parameter whatever the order.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): AddressCityViewModel =
        AddressCityViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            appStateProvider = koinScope.get<AppStateProvider>()
        )
}
