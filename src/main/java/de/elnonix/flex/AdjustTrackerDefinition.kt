/*
 * Registers a single shared AdjustTracker, built on first request from the Adjust settings
 * repository and an event factory resolved from Koin.
 */
package de.elnonix.flex

import de.elnonix.flex.models.repositories.AdjustTrackerSettingsRepository
import de.elnonix.flex.tracking.AdjustTracker
import org.koin.core.module.Module

/** Provides tracking functionality for the Adjust analytics framework */
val AdjustTrackerDefinition: Module.() -> Unit = {
    single {
        AdjustTracker(
            get<AdjustTrackerSettingsRepository>(),
            get<AdjustTracker.AdjustEventFactory>()
        )
    }
}
