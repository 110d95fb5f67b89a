package de.elnonix.flex

import de.elnonix.flex.models.app.AuthenticationDataSource
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.app.AppStateStore
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Provides authentication related state information to the AppStateStore */
val AuthenticationDataSourceDefinition: Module.() -> Unit = {
    factory { AuthenticationDataSource(get<AuthenticationService>()) } bind AppStateStore.DataSource::class
}
