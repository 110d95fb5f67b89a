/*
 * Talks to the consent backend through a Retrofit ApiService built once in init. refreshVendorList
 * stores the downloaded list, stamped with its download time, in localRepository.
 * sendUpdateTrackers turns a ConsentStoreModel into an ApiBody and PUTs it under the device id.
 * Both catch and log every exception instead of throwing.
 */
package de.elnonix.consent.domain

import android.util.Log
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.Calendar
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal class ApiRepository(
    private val appIdentifier: String,
    private val appVersion: String,
    private val localRepository: LocalRepository
) {
    /**
     * Extra server fields and loosely formatted JSON do not fail decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    private val apiService: ApiService

    init {
        val logging =  HttpLoggingInterceptor().apply {
            // With level NONE the interceptor logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()
        val contentType = "application/json".toMediaTypeOrNull()!!
        apiService = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("funk.consent.url", "https://consent.example"))
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
            .create(ApiService::class.java)
    }

    suspend fun refreshVendorList() {
        try {
            val vendorListDeferred = apiService.fetchVendorList()
            vendorListDeferred.downloaded = Calendar.getInstance().time
            // Only reached on success, so a failed fetch keeps the previous list.
            localRepository.currentVendorList = vendorListDeferred
            Log.v("ConsentTracker", "Vendor list refresh successfully")
        } catch (e: Exception) {
            Log.v("ConsentTracker", "Failed to refresh vendor list: ", e)
        }
    }

    suspend fun sendUpdateTrackers(trackerStoreModel: ConsentStoreModel) {
        try {
            // If two entries share an itemId, the last one wins.
            val map = trackerStoreModel.entries.associate { Pair(it.itemId, it.enabled) }
            val body = ApiBody(
                "Android", appIdentifier, appVersion, trackerStoreModel.updateAfter.time/1000, map
            )
            apiService.saveTrackingConsent(localRepository.getOrCreateUUID(), body)
            Log.v("ConsentTracker", "Consent send successfully")
        } catch (e: Exception) {
            // Failures are only logged, so the caller cannot tell whether consent was saved.
            Log.e("ConsentTracker", "Save trackers error: ", e)
        }
    }
}
