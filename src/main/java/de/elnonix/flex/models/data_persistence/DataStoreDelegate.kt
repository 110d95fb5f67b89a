/*
 * Implements a string-keyed key-value store on a Jetpack DataStore preferences file, importing a
 * same-named SharedPreferences file through a migration on first read. Each public getter and
 * setter builds a typed preferences key and calls a private helper. The helper blocks the caller
 * with runBlocking while the DataStore work runs on Dispatchers.IO. Null strings are written and
 * read as a sentinel, so getString and putString must use the same one.
 */
package de.elnonix.flex.models.data_persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.protobuf.Value
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreDelegate private constructor(
        context: Context,
        fileName: String,
) : KeyValueStore {
    companion object {
        fun create(context: Context, fileName: String) = DataStoreDelegate(context, fileName)
    }

    /**
     * The delegate creates the DataStore lazily on first access, and the migration copies the
     * SharedPreferences entries before the first read completes.
     */
    private val Context.dataStore by preferencesDataStore(
            name = fileName,
            produceMigrations = { listOf(SharedPreferencesMigration(it, fileName)) },
    )

    /**
     * Reading the delegate here creates the DataStore when the object is constructed, not on the
     * first get or put.
     */
    private val dataStore: DataStore<Preferences> = context.dataStore

    // Stored in place of null strings, since preferences cannot hold null values
    private val nullSentinel = Value.getDefaultInstance().nullValue.name

    private fun <T> putValue(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T) {
        runBlocking {
            withContext(Dispatchers.IO) {
                dataStore.edit { settings -> settings[key] = value }
            }
        }
    }

    /**
     * first() takes the current snapshot only, so the call returns one value and does not keep
     * observing the flow.
     */
    private fun <T> getValue(
            dataStore: DataStore<Preferences>,
            key: Preferences.Key<T>,
            defaultValue: T,
    ): T {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataStore.data
                        .catch {
                            if (it is IOException) {
                                emit(emptyPreferences())
                            } else {
                                throw it
                            }
                        }.map { value -> value[key] ?: defaultValue }.first()
            }
        }
    }

    /**
     * Returns keys of every type, not only the boolean and string keys this class writes.
     */
    private fun getKeys(dataStore: DataStore<Preferences>): Set<Preferences.Key<*>> {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataStore.data.map { value -> value.asMap().keys }.first()
            }
        }
    }

    private fun clearPreferences(dataStore: DataStore<Preferences>) {
        runBlocking {
            withContext(Dispatchers.IO) {
                dataStore.edit { settings -> settings.clear() }
            }
        }
    }

    override fun getAllKeys(): List<String> {
        return getKeys(dataStore).map { it.name }
    }

    override fun clear() {
        clearPreferences(dataStore)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return getValue(dataStore, booleanPreferencesKey(key), default)
    }

    override fun getString(key: String, default: String?): String? {
        // A null default becomes the sentinel, so a missing key maps back to null; for example,
        // after putString("a", null), getString("a", "x") returns null.
        return getValue(dataStore, stringPreferencesKey(key), default ?: nullSentinel).let {
            if (it == nullSentinel) {
                null
            } else {
                it
            }
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        putValue(dataStore, booleanPreferencesKey(key), value)
    }

    override fun putString(key: String, value: String?) {
        val enc = value ?: nullSentinel
        putValue(dataStore, stringPreferencesKey(key), enc)
    }
}
