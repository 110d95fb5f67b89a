/*
 * Builds a FirebaseTracker for Koin. It passes the AppStateStore from the calling scope through
 * the named argument store.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.tracking.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseTrackerFactory : (Scope, ParametersHolder) -> FirebaseTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FirebaseTracker(
            store = scope.get(AppStateStore::class)
        )
}
