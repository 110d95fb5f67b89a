/*
 * Keeps email, password and username in one encrypted data store, each through its own
 * EncryptedStringDelegate. clear deletes every entry of that store, so all three values go
 * together.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.EncryptedDataStore

class TempSecureStoreRepositoryImpl(
	tempSecureDataStore: EncryptedDataStore
) : TempSecureStoreRepository {

	private val dataStore = tempSecureDataStore

	override var email: String? by EncryptedStringDelegate(tempSecureDataStore)

	override var password: String? by EncryptedStringDelegate(tempSecureDataStore)

	override var username: String? by EncryptedStringDelegate(tempSecureDataStore)

	override fun clear() {
		dataStore.deleteAllEntries()
	}
}
