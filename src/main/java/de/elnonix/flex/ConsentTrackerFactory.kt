/*
 * Obtains a ConsentTracker for Koin from ConsentLayerInitializer.getConsentTracker. It passes in
 * the Android context, the Adjust and Firebase trackers and the app state provider, each resolved
 * from the calling scope.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ConsentLayerInitializer
import de.elnonix.flex.tracking.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentTrackerFactory : (Scope, ParametersHolder) -> ConsentTracker {
    /**
     * No constructor is called here; the result is whatever the initializer hands back.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ConsentLayerInitializer.getConsentTracker(
            scope.get(Context::class),
            scope.get(AdjustTracker::class),
            scope.get(FirebaseTracker::class),
            scope.get(AppStateProvider::class)
        )
}
