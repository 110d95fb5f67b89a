/*
 * Backs a String? property with a KeyValueStore. thisRef is ignored, so same-named properties on
 * different objects that share one store also share one entry.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.KeyValueStore
import kotlin.reflect.KProperty

// Stores the value under the name of the delegated property.
class StringDelegate(
	private val store: KeyValueStore,
	private val defaultValue: String? = null
) {
	operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
		return store.getString(property.name, defaultValue)
	}

	/**
	 * A null value is handed to putString unchanged.
	 */
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
		store.putString(property.name, value)
	}
}
