package de.elnonix.flex.models.network

import com.apollographql.apollo3.api.http.HttpHeader
import de.elnonix.flex.models.authentication.AuthenticationService

/**
 * The headers every GraphQL request carries: the back end's API key and, for a user signed in with
 * Cognito, the access token.
 */
class ApolloDefaultHeaderProvider(
    private val serverConfigProvider: ServerConfigProvider,
    private val authenticationService: AuthenticationService
) {
    suspend fun headers(): List<HttpHeader> {
        val headers = mutableListOf<HttpHeader>()
        serverConfigProvider.currentConfiguration.apiKey.takeIf { it.isNotEmpty() }
            ?.let { headers.add(HttpHeader("x-api-key", it)) }
        // Customer-id logins have no Cognito session to take a token from.
        if (authenticationService.isAuthenticated.value && authenticationService.getCustomerId() == null) {
            headers.add(HttpHeader("Authorization", authenticationService.getToken()))
        }
        return headers
    }
}
