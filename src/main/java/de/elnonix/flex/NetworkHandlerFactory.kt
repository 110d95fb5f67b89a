/*
 * Assembles a NetworkHandler for Koin from the Android context, the server configuration, three
 * interceptors and an error converter, all taken from the calling scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.network.ApolloHeaderInterceptor
import de.elnonix.flex.models.network.ContentTypeFixInterceptor
import de.elnonix.flex.models.network.NetworkHandler
import de.elnonix.flex.models.network.ServerConfigProvider
import de.elnonix.flex.models.network.log.APIDebugInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkHandlerFactory : (Scope, ParametersHolder) -> NetworkHandler {
    /**
     * scope.androidContext() needs the Koin application to have been given an Android context at
     * startup, or this call fails. The interceptors are passed positionally in the order the
     * constructor declares them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        NetworkHandler(
            scope.androidContext(),
            scope.get(ServerConfigProvider::class),
            scope.get(ContentTypeFixInterceptor::class),
            scope.get(ApolloHeaderInterceptor::class),
            scope.get(APIDebugInterceptor::class),
            scope.get(ErrorConverter::class)
        )
}
