/*
 * Creates a PushalotViewmodel for Koin from the app state provider, the remote main-app repository
 * and a PushalotInteractor, all resolved from the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.notifications.PushalotViewmodel
import de.elnonix.flex.repositories.RemoteMainAppRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushalotViewmodelFactory : (Scope, ParametersHolder) -> PushalotViewmodel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushalotViewmodel {
        // Each call constructs a new view model. Whether Koin shares it depends on how this
        // factory is registered.
        return PushalotViewmodel(
            scope.get(AppStateProvider::class),
            scope.get(RemoteMainAppRepository::class),
            scope.get(PushalotInteractor::class)
        )
    }
}
