package de.elnonix.flex

import de.elnonix.flex.models.app.FeatureFlagsDataSource
import de.elnonix.flex.models.repositories.FeatureFlagRepository
import org.koin.core.module.Module

/** Provides feature flags as app-state information to the AppStateStore */
val FeatureFlagsDataSourceDefinition: Module.() -> Unit = {
    factory { FeatureFlagsDataSource(get<FeatureFlagRepository>()) }
}
