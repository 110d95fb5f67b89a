package de.elnonix.flex

import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.StringProvider
import org.koin.core.module.Module

/** Converts errors, backed by the string provider */
val ErrorConverterDefinition: Module.() -> Unit = {
    single { ErrorConverter(get<StringProvider>()) }
}
