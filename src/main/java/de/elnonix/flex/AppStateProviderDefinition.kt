package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module

/** A definition that assigns [AppStateProvider] to be resolved by the DI framework as [AppStateStore] */
val AppStateProviderDefinition: Module.() -> Unit = {
    single<AppStateProvider> { get<AppStateStore>() }
}
