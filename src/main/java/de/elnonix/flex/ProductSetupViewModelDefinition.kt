/*
 * Builds a ProductSetupViewModel for Koin from the remote repository and the app-state provider
 * found in the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductSetupViewModelDefinition : Function2<Scope, ParametersHolder, ProductSetupViewModel> {
    /**
     * The supplied parameters are never read, and a missing definition for either type makes this
     * call throw.
     */
    override fun invoke(koinScope: Scope, parameterList: ParametersHolder): ProductSetupViewModel =
        ProductSetupViewModel(
            repository = koinScope.get<RemoteMainAppRepository>(),
            appStateProvider = koinScope.get<AppStateProvider>()
        )
}
