/*
 * Registers AuthenticationService as a Koin single, so every injection shares one instance, built
 * when it is first requested.
 */
package de.elnonix.flex

import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.authentication.CognitoUserPoolProvider
import de.elnonix.flex.models.repositories.AuthenticationServiceSettingsRepository
import de.elnonix.flex.models.repositories.TempSecureStoreRepository
import org.koin.core.module.Module

/** Authentication services for users and sessions */
val AuthenticationServiceDefinition: Module.() -> Unit = {
    single {
        // Each get resolves by type, so the settings repository and the temp secure store
        // repository come from their bindings over named stores in appModule.
        AuthenticationService(
            get<AuthenticationServiceSettingsRepository>(),
            get<CognitoUserPoolProvider>(),
            get<ErrorConverter>(),
            get<TempSecureStoreRepository>()
        )
    }
}
