/*
 * Persists the server configuration name in a key-value store through StringDelegate, which keys
 * it as "serverConfigName"; clear empties that whole store.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.KeyValueStore

class ServerConfigurationSettingsRepositoryImpl(
	serverConfigurationSettingsStore: KeyValueStore
) : ServerConfigurationSettingsRepository {

	private val store = serverConfigurationSettingsStore

	override var serverConfigName: String? by StringDelegate(serverConfigurationSettingsStore)


	override fun clear() {
		store.clear()
	}

}
