/*
 * Maps a nullable String property to an encrypted-store entry keyed by the property's name, with
 * reads and writes going through the store's encrypted string calls.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.EncryptedDataStore
import kotlin.reflect.KProperty

class EncryptedStringDelegate(
    private val store: EncryptedDataStore,
    private val defaultValue: String? = null
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return store.getEncryptedString(property.name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        store.putEncryptedString(property.name, value)
    }
}
