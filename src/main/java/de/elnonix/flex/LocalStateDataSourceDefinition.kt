package de.elnonix.flex

import de.elnonix.flex.models.app.LocalStateDataSource
import de.elnonix.flex.models.repositories.AppStateSettingsRepository
import org.koin.core.module.Module

/** Provides local app related state information to the AppStateStore */
val LocalStateDataSourceDefinition: Module.() -> Unit = {
    factory { LocalStateDataSource(get<AppStateSettingsRepository>()) }
}
