package de.elnonix.flex

import de.elnonix.flex.models.network.ServerConfigProvider
import de.elnonix.flex.models.repositories.ServerConfigurationSettingsRepository
import org.koin.core.module.Module

/** Exposes the server configuration settings */
val ServerConfigProviderDefinition: Module.() -> Unit = {
    single { ServerConfigProvider(get<ServerConfigurationSettingsRepository>()) }
}
