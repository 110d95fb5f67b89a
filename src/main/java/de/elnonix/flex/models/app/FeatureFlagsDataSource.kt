/*
 * Copies feature flags from the repository into the app state. fillInitialValue seeds features
 * from the repository's current value, and provideUpdates then launches a coroutine in the given
 * scope that writes each later flag set through mutate.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.repositories.FeatureFlagRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeatureFlagsDataSource(
    val repository: FeatureFlagRepository
) : AppStateStore.DataSource {
    override fun fillInitialValue(appState: AppState): AppState {
        return appState.copy(features = repository.getFeatureFlags().value)
    }

    override fun provideUpdates(
        scope: CoroutineScope,
        appState: Flow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit
    ) {
        scope.launch {
            // collectLatest cancels a mutate still running for older flags once a newer set
            // arrives, so the newest flags are the ones applied.
            repository.getFeatureFlags().collectLatest { flags ->
                mutate {
                    it.copy(
                        features = flags
                    )
                }
            }
        }
    }
}
