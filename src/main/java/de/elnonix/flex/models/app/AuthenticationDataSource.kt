/*
 * Mirrors the authentication service's signed-in flag and username into the app state: a snapshot
 * seeds the initial state, then two collectors push each later change through mutate.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.authentication.AuthenticationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuthenticationDataSource(
    private val authenticationService: AuthenticationService
) : AppStateStore.DataSource {
    /**
     * Reads the service's current values once; later changes reach the state only through
     * provideUpdates.
     */
    override fun fillInitialValue(appState: AppState): AppState {
        return appState.copy(
            isSignedIn = authenticationService.isAuthenticated.value,
            signUpMail = authenticationService.username.value
        )
    }

    override fun provideUpdates(
        scope: CoroutineScope,
        appState: Flow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit
    ) {
        // collectLatest suspends until its flow ends, so one shared coroutine would start the
        // username collector only after that.
        scope.launch {
            // If a newer value arrives while mutate is still running, collectLatest cancels that
            // call, so the latest flag wins.
            authenticationService.isAuthenticated.collectLatest { isAuthenticated ->
                mutate { it.copy(isSignedIn = isAuthenticated) }
            }
        }
        scope.launch {
            authenticationService.username.collectLatest { username ->
                mutate { it.copy(signUpMail = username) }
            }
        }
    }
}
