package de.elnonix.flex.models.network.log

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Implementations can log Apollo request/response cycles.
 *
 * @see APIDebugInterceptor
 */
interface APIDebugLogger {
    /**
     * Logs the given request and its response.
     */
    suspend fun <D : Operation.Data> log(request: ApolloRequest<D>, response: ApolloResponse<D>?)
}
