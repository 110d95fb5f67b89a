/*
 * Refreshes state from the cache whenever the selected customer product id changes.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

internal class ProvideUpdatesSelectionCollector(
    private val appState: Flow<AppState>,
    private val mutate: suspend (suspend (AppState) -> AppState) -> Unit,
    private val source: APICacheDataSource
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged keeps only real id changes, and drop(1) skips the id present when
        // collection starts. collectLatest cancels a refresh that is still running once a newer id
        // arrives.
        appState
            .let(::ProvideUpdatesIdFlow)
            .distinctUntilChanged()
            .drop(1)
            .let { it.collectLatest(ProvideUpdatesIdMapper(mutate, source)::emit) }
    }
}
