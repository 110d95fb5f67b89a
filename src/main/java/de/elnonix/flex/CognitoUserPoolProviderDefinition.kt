package de.elnonix.flex

import de.elnonix.flex.models.authentication.CognitoUserPoolProvider
import de.elnonix.flex.models.network.ServerConfigProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** Provides everything needed to interact with an aws cognito userpool */
val CognitoUserPoolProviderDefinition: Module.() -> Unit = {
    single { CognitoUserPoolProvider(androidContext(), get<ServerConfigProvider>()) }
}
