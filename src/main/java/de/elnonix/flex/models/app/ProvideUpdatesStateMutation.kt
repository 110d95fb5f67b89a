/*
 * A suspend state transform used for Apollo responses that returns the state after
 * source.updateCustomerStateFromCache has refreshed it.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState

internal class ProvideUpdatesStateMutation(
    private val source: APICacheDataSource
) {

    suspend operator fun invoke(state: AppState): AppState {
        return source.updateCustomerStateFromCache(state)
    }
}
