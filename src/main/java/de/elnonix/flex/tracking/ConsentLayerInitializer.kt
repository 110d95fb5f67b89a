/*
 * Builds the ConsentTracker from the informal-language resource flag and the app's privacy policy.
 * It registers callbacks that pass the Boolean consent for Adjust and for Firebase to each
 * tracker's setTrackingEnabled.
 */
package de.elnonix.flex.tracking

import android.content.Context
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.funk.R

object ConsentLayerInitializer {

    fun getConsentTracker(
        context: Context,
        adjustTracker: AdjustTracker,
        firebaseTracker: FirebaseTracker,
        appStateProvider: AppStateProvider
    ): ConsentTracker {
        return ConsentTracker.configure(
            context,
            context.resources.getBoolean(R.bool.use_informal_language),
        )
            .setEnableTCF(false)
            .setPrivacyPolicy(appStateProvider.appState.features.legalPrivacy)
            .addAdjustTracker {
                // This call also saves the choice in the settings repository before it enables or
                // disables the Adjust SDK.
                adjustTracker.setTrackingEnabled(it)
            }
            .addFirebaseTracker {
                firebaseTracker.setTrackingEnabled(it)
            }.apply()
    }
}
