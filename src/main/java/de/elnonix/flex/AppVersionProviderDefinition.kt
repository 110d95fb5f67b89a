package de.elnonix.flex

import de.elnonix.flex.models.AppVersionProvider
import de.elnonix.flex.models.BuildConfigProvider
import org.koin.core.module.Module

/** Provides relevant versioning information of the app */
val AppVersionProviderDefinition: Module.() -> Unit = {
    single {
        // The first request fails unless another loaded module provides BuildConfigProvider.
        AppVersionProvider(get<BuildConfigProvider>())
    }
}
