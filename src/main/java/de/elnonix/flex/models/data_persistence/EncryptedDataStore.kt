/*
 * Contract for storing, reading and wiping string values kept in encrypted form.
 */
package de.elnonix.flex.models.data_persistence

interface EncryptedDataStore {
  fun putEncryptedString(key: String, value: String?)

  fun getEncryptedString(key: String, defaultValue: String?): String?

  fun deleteAllEntries()
}
