/*
 * Builds an ApolloHeaderInterceptor for Koin. It hands the interceptor the
 * ApolloDefaultHeaderProvider resolved from the calling scope, so that provider's definition must
 * be registered too.
 */
package de.elnonix.flex

import de.elnonix.flex.models.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.models.network.ApolloHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloHeaderInterceptorFactory : (Scope, ParametersHolder) -> ApolloHeaderInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ApolloHeaderInterceptor(
            scope.get(ApolloDefaultHeaderProvider::class)
        )
}
