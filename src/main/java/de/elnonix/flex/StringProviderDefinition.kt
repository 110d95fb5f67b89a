package de.elnonix.flex

import de.elnonix.flex.models.StringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** A wrapper around the Android String resources */
val StringProviderDefinition: Module.() -> Unit = {
    single { StringProvider(androidContext()) }
}
