package de.elnonix.flex

import de.elnonix.flex.models.app.APICacheDataSource
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Provides cached API responses as app-state information to the app-state store */
val APICacheDataSourceDefinition: Module.() -> Unit = {
    factory { APICacheDataSource(get<NetworkHandler>()) } bind AppStateStore.DataSource::class
}
