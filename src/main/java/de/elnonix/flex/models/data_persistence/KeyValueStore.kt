/*
 * Minimal key-value persistence contract for booleans and nullable strings, with enumeration and
 * wipe of all keys.
 */
package de.elnonix.flex.models.data_persistence

interface KeyValueStore {

  fun getAllKeys(): List<String>

  fun clear()

  fun getBoolean(key: String, defaultValue: Boolean): Boolean

  fun getString(key: String, defaultValue: String?): String?

  fun putBoolean(key: String, value: Boolean)

  fun putString(key: String, value: String?)
}
