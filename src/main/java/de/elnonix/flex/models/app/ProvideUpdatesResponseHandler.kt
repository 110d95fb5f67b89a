/*
 * Handles an Apollo response without reading it. Each call hands mutate a new
 * ProvideUpdatesStateMutation, which refreshes customer state from the cache.
 */
package de.elnonix.flex.models.app

import com.apollographql.apollo3.api.ApolloResponse
import de.elnonix.flex.models.AppState

internal class ProvideUpdatesResponseHandler(
    private val mutate: suspend (suspend (AppState) -> AppState) -> Unit,
    private val source: APICacheDataSource
) {

    suspend operator fun invoke(response: ApolloResponse<*>) {
        mutate(ProvideUpdatesStateMutation(source)::invoke)
    }
}
