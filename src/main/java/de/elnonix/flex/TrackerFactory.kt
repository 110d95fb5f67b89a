/*
 * Answers requests for a Tracker by resolving the FirebaseTracker definition from the calling
 * scope and returning it typed as Tracker, so Tracker users receive that instance.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.FirebaseTracker
import de.elnonix.flex.tracking.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackerFactory : (Scope, ParametersHolder) -> Tracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Tracker>(FirebaseTracker::class)
}
