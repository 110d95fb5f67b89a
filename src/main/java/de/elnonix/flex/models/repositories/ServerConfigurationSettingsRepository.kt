/*
 * Holds a server configuration name that can be cleared.
 */
package de.elnonix.flex.models.repositories

interface ServerConfigurationSettingsRepository {
	var serverConfigName: String?

	fun clear()
}
