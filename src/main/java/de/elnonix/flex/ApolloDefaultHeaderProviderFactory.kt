/*
 * Builds an ApolloDefaultHeaderProvider for Koin by resolving the server configuration provider
 * and the authentication service from the calling scope, so both must already be registered there.
 */
package de.elnonix.flex

import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.models.network.ServerConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloDefaultHeaderProviderFactory : (Scope, ParametersHolder) -> ApolloDefaultHeaderProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ApolloDefaultHeaderProvider(
            scope.get(ServerConfigProvider::class),
            scope.get(AuthenticationService::class)
        )
}
