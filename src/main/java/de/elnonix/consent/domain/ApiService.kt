/*
 * Retrofit endpoints: GET decodes the vendor list, and PUT sends an ApiBody under the device id
 * path segment.
 */
package de.elnonix.consent.domain

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ApiService {
    @GET("/vendors")
    suspend fun fetchVendorList(): VendorList

    @PUT("/device/{DEVICE_ID}")
    suspend fun saveTrackingConsent(
        @Path("DEVICE_ID") deviceId: String,
        @Body body: ApiBody
    ): ResponseBody
}
