/*
 * Creates an EECCViewModel for Koin. It resolves the remote main-app repository and the app state
 * provider from the calling scope, in the order the constructor takes them.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.EECCViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EECCViewModelFactory : (Scope, ParametersHolder) -> EECCViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        EECCViewModel(
            scope.get(RemoteMainAppRepository::class),
            scope.get(AppStateProvider::class)
        )
}
