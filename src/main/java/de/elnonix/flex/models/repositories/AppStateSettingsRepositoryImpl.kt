/*
 * Keeps the local app state as a JSON string in a key-value store and converts it on every access,
 * so no copy is cached in memory. Reads build a Gson with the picked-number deserializer
 * registered, while writes serialize with a plain Gson.
 */
package de.elnonix.flex.models.repositories

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.elnonix.flex.deserializer.DeserializerPickedNumber
import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.app.PickedNumber
import de.elnonix.flex.models.data_persistence.KeyValueStore

class AppStateSettingsRepositoryImpl(appStateSettingsStore: KeyValueStore) : AppStateSettingsRepository {

    private val store = appStateSettingsStore

    // Serialized state in the store, exposed as [LocalAppState]
    private val localAppStateDelegate = StringDelegate(appStateSettingsStore)
    var localAppStateString: String? by localAppStateDelegate
    override var localAppState: LocalAppState
        get() {
            return try {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(PickedNumber::class.java, DeserializerPickedNumber())
                val gson = gsonBuilder.create()
                // With nothing stored, the string is null, so fromJson returns null, and the elvis
                // below turns that into a default state.
                gson.fromJson(localAppStateString, LocalAppState::class.java)
            } catch (exception: Exception) {
                // Any parse failure, such as malformed JSON, yields a fresh default state instead
                // of throwing.
                LocalAppState()
            }
                ?: LocalAppState()
        }
        set(value) {
            localAppStateString = Gson().toJson(value)
        }

    override fun clear() {
        store.clear()
    }
}
