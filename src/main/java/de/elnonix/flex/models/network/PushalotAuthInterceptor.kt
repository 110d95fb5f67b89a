package de.elnonix.flex.models.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Identifies the app to the Pushalot service on each request.
 */
class PushalotAuthInterceptor(private val appId: String = "YOUR_PUSHALOT_APP_ID") : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-App-Id", appId).build())
}
