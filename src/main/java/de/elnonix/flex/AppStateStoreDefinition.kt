package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module

/** Aggregates the current state of the app from all registered data sources */
val AppStateStoreDefinition: Module.() -> Unit = {
    single { AppStateStore(getAll<AppStateStore.DataSource>()) }
}
