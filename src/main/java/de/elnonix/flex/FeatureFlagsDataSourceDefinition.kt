package de.elnonix.flex

import de.elnonix.flex.models.app.FeatureFlagsDataSource
import de.elnonix.flex.models.repositories.FeatureFlagRepository
import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Provides feature flags as app-state information to the AppStateStore */
val FeatureFlagsDataSourceDefinition: Module.() -> Unit = {
    factory { FeatureFlagsDataSource(get<FeatureFlagRepository>()) } bind AppStateStore.DataSource::class
}
