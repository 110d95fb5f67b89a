/*
 * Handles Firebase push events by launching coroutines: any message received while signed in
 * triggers the main app repository's sendTan, and each new token is forwarded to the API
 * repository. Failures are only logged. Dependencies come lazily from Koin.
 */
package de.elnonix.flex.notifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PushalotService : FirebaseMessagingService() {
    private val appState: AppStateProvider by inject()
    private val mainAppRepo: RemoteMainAppRepository by inject()
    private val apiRepo: PushalotApiRepository by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages arriving while signed out are dropped, and the payload is never read.
        if (appState.appState.isSignedIn) {
            // GlobalScope ties this work to no lifecycle, so stopping the service does not cancel
            // it.
            GlobalScope.launch {
                try {
                    mainAppRepo.sendTan()
                } catch (e: Exception) {
                    Log.e(PushalotService::class.simpleName, "Refresh in response to Push failed.", e)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GlobalScope.launch {
            try {
                // A failure is only logged, and nothing here retries sending the token.
                apiRepo.updatePushToken(token)
            } catch (e: Exception) {
                Log.e(PushalotService::class.simpleName, "Update push token failed", e)
            }
        }
    }
}
