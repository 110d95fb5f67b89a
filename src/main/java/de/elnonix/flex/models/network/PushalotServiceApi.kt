/*
 * A Retrofit interface for device registration and subscription updates at the Pushalot service;
 * the paths are relative to the Retrofit base URL.
 */
package de.elnonix.flex.models.network

import de.elnonix.flex.models.RegistrationBody
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.SubscriptionBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Pushalot push service. Both calls answer with the device's current subscriptions.
 */
interface PushalotServiceApi {
    @POST("devices")
    suspend fun registerDevice(@Body body: RegistrationBody): List<Subscription>

    /**
     * appId and deviceId fill the path, token goes into the query string, and the subscription
     * list is the request body.
     */
    @PUT("apps/{appId}/devices/{deviceId}/subscriptions")
    suspend fun updateDevice(
        @Path("appId") appId: String,
        @Path("deviceId") deviceId: String,
        @Query("token") token: String,
        @Body body: SubscriptionBody
    ): List<Subscription>
}
