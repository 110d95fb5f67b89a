/*
 * Builds a CompoundTracker for Koin around a one-element list. That list holds whatever Tracker
 * the calling scope resolves.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.CompoundTracker
import de.elnonix.flex.tracking.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompoundTrackerFactory : (Scope, ParametersHolder) -> CompoundTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CompoundTracker(
        listOf(scope.get<Tracker>())
    )

}
