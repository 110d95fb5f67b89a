/*
 * A suspend state transform that returns the given state after source.updateCustomerStateFromCache
 * has refreshed it.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState

internal class ProvideUpdatesIdStateMutation(
    private val source: APICacheDataSource
) {

    suspend operator fun invoke(state: AppState): AppState {
        return source.updateCustomerStateFromCache(state)
    }
}
