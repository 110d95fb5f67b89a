/*
 * Wipes local data on sign-out: it registers itself with the authentication service when
 * constructed, so it can be called back through the SignoutCleanable interface. clean runs its
 * steps one after another in a suspend function, clearing the network cache, the app state store,
 * router credentials and temporary secure storage, and finally the app-state and
 * server-configuration settings repositories. If one step throws, the later steps do not run.
 */
package de.elnonix.flex.models.authentication

import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.repositories.AppStateSettingsRepository
import de.elnonix.flex.models.repositories.RouterCredentialsRepository
import de.elnonix.flex.models.repositories.ServerConfigurationSettingsRepository
import de.elnonix.flex.models.repositories.TempSecureStoreRepository

class LogoutCleanupService(
    authenticationService: AuthenticationService,
    private val appStateSettingsRepository: AppStateSettingsRepository,
    private val appStateStore: AppStateStore,
    private val networkHandler: NetworkHandler,
    private val serverConfigurationSettingsRepository: ServerConfigurationSettingsRepository,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    private val tempSecureStoreRepository: TempSecureStoreRepository
) : SignoutCleanable {

    init {
        authenticationService.addCleanable(this)
    }

    override suspend fun clean() {
        networkHandler.clearCache()
        appStateStore.clean()

        routerCredentialsRepository.clearRouterCredentials()

        tempSecureStoreRepository.clear()

        appStateSettingsRepository.clear()
        serverConfigurationSettingsRepository.clear()
    }
}
