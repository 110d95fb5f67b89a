package de.elnonix.flex

import de.elnonix.flex.models.app.LocalStateDataSource
import de.elnonix.flex.models.repositories.AppStateSettingsRepository
import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Provides local app related state information to the AppStateStore */
val LocalStateDataSourceDefinition: Module.() -> Unit = {
    factory { LocalStateDataSource(get<AppStateSettingsRepository>()) } bind AppStateStore.DataSource::class
}
