/*
 * Passes each Apollo request down the interceptor chain unchanged and, as each response is
 * emitted, hands the request and that response to the APIDebugLogger before it reaches the
 * collector.
 */
package de.elnonix.flex.models.network.log

import android.util.Log
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * An Apollo interceptor that is used for debugging.
 *
 * @see APIDebugLogger
 */
class APIDebugInterceptor(
    private val debugLogger: APIDebugLogger
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = chain.proceed(request)
        .onEach {
            // An Exception thrown while logging is written to Logcat instead of failing the
            // response flow that the caller collects.
            try {
                debugLogger.log(request, it)
            } catch (e: Exception) {
                Log.e(APIDebugInterceptor::class.simpleName, e.toString())
            }
        }
}
