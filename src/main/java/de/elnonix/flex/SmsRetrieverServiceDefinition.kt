/*
 * Registers one shared SmsRetrieverService, built on first request with the Context and
 * ErrorConverter resolved from Koin.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import org.koin.core.module.Module

/** provides a service for automated SMS recognition */
val SmsRetrieverServiceDefinition: Module.() -> Unit = {
    single {
        SmsRetrieverService(
            get<Context>(),
            get<ErrorConverter>()
        )
    }
}
