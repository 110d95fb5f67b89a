/*
 * Builds a PushalotInteractor for Koin from the app state provider, a CoroutineScope and the
 * Pushalot API repository, all resolved from the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.repositories.PushalotApiRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PushalotInteractorFactory : (Scope, ParametersHolder) -> PushalotInteractor {
    /**
     * The CoroutineScope comes only from the binding qualified as AppIoScope. Without that named
     * definition, resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PushalotInteractor(
            scope.get(AppStateProvider::class),
            scope.get(CoroutineScope::class, named("AppIoScope")),
            scope.get(PushalotApiRepository::class)
        )
}
