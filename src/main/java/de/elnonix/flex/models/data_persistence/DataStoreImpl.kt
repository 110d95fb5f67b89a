/*
 * Wraps a KeyValueStore and forwards every KeyValueStore call to it by delegation, built only
 * through create.
 */
package de.elnonix.flex.models.data_persistence

class DataStoreImpl private constructor(private val store: KeyValueStore) : KeyValueStore by store {

  companion object {
    fun create(dataStore: KeyValueStore): DataStoreImpl {
      return DataStoreImpl(dataStore)
    }
  }
}
