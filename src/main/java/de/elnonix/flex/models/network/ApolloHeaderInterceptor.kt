/*
 * Runs in the Apollo interceptor chain. Before each request goes on, it asks the header provider
 * for headers and appends them to the ones already set on the request.
 */
package de.elnonix.flex.models.network

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Adds the provider's headers to each GraphQL request.
 */
class ApolloHeaderInterceptor(private val headerProvider: ApolloDefaultHeaderProvider) : ApolloInterceptor {
    /**
     * headers() suspends, so it is called inside a flow, once for each request, and a changed
     * token is used from the next request on. flatMapConcat then forwards the rebuilt request and
     * relays every response of the chain.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = flow { emit(headerProvider.headers()) }.flatMapConcat { headers ->
        chain.proceed(request.newBuilder().httpHeaders(request.httpHeaders.orEmpty() + headers).build())
    }
}
