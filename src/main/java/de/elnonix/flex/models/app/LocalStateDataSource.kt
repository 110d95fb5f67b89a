/*
 * Loads the local part of the app state from the settings repository at startup and writes later
 * changes back to it. Updates run in a coroutine launched in the given scope.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.repositories.AppStateSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LocalStateDataSource(val repository: AppStateSettingsRepository) :
    AppStateStore.DataSource {

    override fun fillInitialValue(appState: AppState): AppState {
        val localState = repository.localAppState
        return appState.copy(localState = localState)
    }

    override val priority: Int
        get() = 2

    override fun provideUpdates(
        scope: CoroutineScope,
        appState: Flow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit
    ) {
        scope.launch {
            // The first emitted state is skipped so it is not written straight back. Unchanged
            // values are filtered out, and a newer value cancels a write still running.
            appState.map { it.localState }
                .drop(1)
                .distinctUntilChanged()
                .collectLatest { localState ->
                    repository.localAppState = localState
                }
        }
    }
}
