package de.elnonix.flex.models.repositories

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.elnonix.flex.models.data_persistence.KeyValueStore
import de.elnonix.flex.models.deserializer.FeatureApiDeserializer
import de.elnonix.flex.models.feature.FeatureFlags
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * A repository implementation to communicate with the remote server that provides feature flags
 */
class FeatureFlagRepositoryImpl(
    private val context: Context,
    store: KeyValueStore,
) : FeatureFlagRepository {

    /**
     * Used to store the feature flags (request answer) as a String
     */
    private var storedFeatures: String? by StringDelegate(store, null)

    private val gson: Gson =
        GsonBuilder().registerTypeAdapter(FeatureFlags::class.java, FeatureApiDeserializer()).create()

    private val mutableFeatureFlags: MutableStateFlow<FeatureFlags>

    /**
     * StateFlow of feature flags that updates each time a new information has arrived from server
     */
    override fun getFeatureFlags(): StateFlow<FeatureFlags> =
        featureFlagsFlow

    private val featureFlagsFlow: StateFlow<FeatureFlags>


    /**
     * loads the feature set bundled in the assets
     */
    private fun loadBundledFeaturesJson(): String {
        val inputStream: InputStream = context.assets.open("features.json")
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, Charsets.UTF_8)
    }

    /**
     * loads the feature set from the server
     */
    private suspend fun getFeaturesJson(): String = suspendCoroutine { continuation ->
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("funk.features.url", "https://config.example/android/features.json"))
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            // A missing body becomes an exception so the coroutine is resumed exactly once, either
            // with the text or with the error.
            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        response.close()
                        throw Exception("Unexpected status ${response.code}")
                    }
                    response.body?.string()?.let {
                        continuation.resume(it)
                    } ?: run {
                        throw Exception("No JSON body found")
                    }
                } catch (exception: Exception) {
                    continuation.resumeWithException(exception)
                }
            }
        })
    }

    /**
     * Runs after gson is set, since property initialisers run in declaration order. A stored
     * server answer wins over the bundled asset. A failure to read or parse either falls back to a
     * default FeatureFlags(), so construction does not throw for these.
     */
    init {
        mutableFeatureFlags = MutableStateFlow(
            try {
                gson.fromJson(
                    storedFeatures ?: run { loadBundledFeaturesJson() },
                    FeatureFlags::class.java
                )
            } catch (_: Exception) {
                FeatureFlags()
            }
        )
        featureFlagsFlow = mutableFeatureFlags.asStateFlow()
    }

    /**
     * requests feature flags from the server and place the answer in the stored feature flags and
     * in the StateFlow of feature flags
     */
    override suspend fun fetchFeatureFlags() {

        // Parsing happens before both the emit and the store, so malformed JSON leaves the flow
        // and the stored answer unchanged. Emit comes first, so collectors see the new flags
        // before they are persisted. Failures are only logged, never rethrown to the caller.
        try {
            getFeaturesJson().let { json ->
                gson.fromJson(json, FeatureFlags::class.java).let {
                    mutableFeatureFlags.emit(it)
                    storedFeatures = json
                }
            }
        } catch (ex: Exception) {
            Log.e(FeatureFlagRepositoryImpl::class.simpleName, ex.stackTraceToString())
        }
    }

    companion object
}
