package de.elnonix.flex

import de.elnonix.flex.models.data_persistence.TeaserCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** Persistence for the teaser data */
val TeaserCacheDefinition: Module.() -> Unit = {
    single { TeaserCache(androidContext()) }
}
