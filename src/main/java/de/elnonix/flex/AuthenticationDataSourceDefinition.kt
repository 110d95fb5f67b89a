package de.elnonix.flex

import de.elnonix.flex.models.app.AuthenticationDataSource
import de.elnonix.flex.models.authentication.AuthenticationService
import org.koin.core.module.Module

/** Provides authentication related state information to the AppStateStore */
val AuthenticationDataSourceDefinition: Module.() -> Unit = {
    factory { AuthenticationDataSource(get<AuthenticationService>()) }
}
