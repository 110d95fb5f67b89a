/*
 * Maps a Boolean property to a key-value store entry keyed by the property's name; reads pass the
 * default, which is false unless given, to the store.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.KeyValueStore
import kotlin.reflect.KProperty

class BooleanDelegate(
    private val store: KeyValueStore,
    private val defaultValue: Boolean = false
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Renaming the delegated property changes the key, so values saved under the old name are
        // no longer read.
        return store.getBoolean(property.name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        store.putBoolean(property.name, value)
    }
}
