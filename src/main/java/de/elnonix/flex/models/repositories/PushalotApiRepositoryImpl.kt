/*
 * Keeps this app installation registered with the push service and mirrors the subscription list
 * the service sends back. A random UUID device id and the Firebase push token are each created
 * only when first needed and then kept in the settings store through StringDelegate, so later
 * calls reuse them. Every request goes through a Retrofit service built on an OkHttp client that
 * carries the auth interceptor. Each successful response replaces the whole value of the
 * subscriptions flow.
 */
package de.elnonix.flex.models.repositories

import com.google.firebase.messaging.FirebaseMessaging
import de.elnonix.flex.models.RegistrationBody
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.SubscriptionBody
import de.elnonix.flex.models.data_persistence.KeyValueStore
import de.elnonix.flex.models.network.PushalotAuthInterceptor
import de.elnonix.flex.models.network.PushalotServiceApi
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PushalotApiRepositoryImpl(
    pushalotAuthInterceptor: PushalotAuthInterceptor,
    pushalotSettingsStore: KeyValueStore,
) : PushalotApiRepository {

    /**
     * Once set, getOrCreateDeviceId returns this value and never replaces it.
     */
    private var pushalotDeviceId: String? by StringDelegate(store = pushalotSettingsStore)
    /**
     * Only getOrCreatePushToken writes this; updatePushToken(token) does not store the token it is
     * given.
     */
    private var pushalotNotificationToken: String? by StringDelegate(store = pushalotSettingsStore)

    /**
     * Starts empty until the first register or update response arrives; subscriptions exposes this
     * same instance.
     */
    private val mutableSubscriptions: MutableStateFlow<List<Subscription>> =
        MutableStateFlow(emptyList())

    /**
     * StateFlow of subscriptions that updates each time a new information has arrived from server
     */
    override val subscriptions: MutableStateFlow<List<Subscription>> = mutableSubscriptions

    /**
     * Returns a constant identifier of this app installation, or generates one if there is no
     * stored identifier
     */
    private fun getOrCreateDeviceId(): String = this.pushalotDeviceId ?: UUID.randomUUID()
        .toString().also { this.pushalotDeviceId = it }

    /**
     * Returns an identifier for Google Play Services for this app installation, or gets it from
     * Google Play Services if required
     */
    private suspend fun getOrCreatePushToken(): String =
        this.pushalotNotificationToken ?: getPushTokenFromFirebase().also { token ->
            this.pushalotNotificationToken = token
        }

    /**
     * Fetches an identifier for Google Play Services for this app installation from Google Play Sevices
     */
    private suspend fun getPushTokenFromFirebase(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    // An unsuccessful task is turned into an exception so the catch below resumes
                    // the caller with a failure instead of leaving it suspended.
                    throw Exception("Couldn't get push token")
                }
            } catch (exception: Exception) {
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * With retryOnConnectionFailure(false), a dropped connection fails the call rather than being
     * retried, and each phase gives up after 30 seconds.
     */
    private val httpClient: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(pushalotAuthInterceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(
            30, TimeUnit.SECONDS
        ).writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(false).build()

    /**
     * The system property, when set, overrides the default base URL.
     */
    private val serviceApi: PushalotServiceApi = Retrofit.Builder()
        .baseUrl(System.getProperty("funk.push.url", "https://push.example"))
        .addConverterFactory(GsonConverterFactory.create()).client(httpClient).build()
        .create(PushalotServiceApi::class.java)

    /**
     * Registers the device under a specific push token
     */
    private suspend fun updatePushToken(
        deviceId: String,
        token: String,
    ) {
        // The registration response is the current subscription list, which overwrites the flow
        // value.
        serviceApi.registerDevice(
            RegistrationBody(
                appIdentifier = "YOUR_PUSHALOT_APP_ID", token = token, deviceToken = deviceId
            )
        ).also { subscriptions ->
            this.mutableSubscriptions.value = subscriptions
        }
    }

    /**
     * Uses the caller's token as is, without fetching one from Firebase.
     */
    override suspend fun updatePushToken(token: String) {
        updatePushToken(
            deviceId = this.getOrCreateDeviceId(), token = token
        )
    }

    override suspend fun updatePushToken() {
        updatePushToken(
            deviceId = this.getOrCreateDeviceId(), token = this.getOrCreatePushToken()
        )
    }

    override suspend fun updateSubscriptions(
        activate: List<Subscription>, deactivate: List<Subscription>
    ) {
        // May first fetch a token from Firebase, so a Firebase failure surfaces here as an
        // exception before any request is sent.
        serviceApi.updateDevice(
            appId = "YOUR_PUSHALOT_APP_ID", deviceId = getOrCreateDeviceId(),
            token = getOrCreatePushToken(), body = SubscriptionBody(
                activate = activate, deactivate = deactivate
            )
        ).also { subscriptions ->
            this.mutableSubscriptions.value = subscriptions
        }
    }

    companion object
}
