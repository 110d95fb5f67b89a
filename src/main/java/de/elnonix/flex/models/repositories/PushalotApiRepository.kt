package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.Subscription
import kotlinx.coroutines.flow.Flow

/**
 * Device identifier and push token are created on first use, so any update call may be the first
 * to create and store them.
 */
interface PushalotApiRepository {

    /**
     * Registers the device under the given push token.
     * If there is no device identifier for the app yet, a new one is generated automatically.
     */
    suspend fun updatePushToken(token: String)

    /**
     * Lists all subscriptions for which push notifications should be received on this device.
     */
    val subscriptions: Flow<List<Subscription>>

    /**
     * Modifies the subscriptions for which push notifications should be received on this device.
     * If there is no device identifier for the app yet, a new one is generated automatically.
     * If there is no notification token yet, it is fetched automatically.
     */
    suspend fun updateSubscriptions(
        activate: List<Subscription>,
        deactivate: List<Subscription>,
    )

    /**
     * Registers the device under a specific push token.
     * If there is no notification token yet, it is fetched automatically.
     * If there is no device identifier for the app yet, a new one is generated automatically.
     */
    suspend fun updatePushToken()
}
