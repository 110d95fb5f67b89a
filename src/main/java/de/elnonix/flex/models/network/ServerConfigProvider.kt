package de.elnonix.flex.models.network

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.repositories.ServerConfigurationSettingsRepository
import de.elnonix.flex.models.security.ApiKeyProvider

/**
 * One back end: its GraphQL URL, its Cognito user pool and app client, and its API key.
 */
data class ServerConfiguration(
    val name: String,
    val url: String,
    val cognitoUserpoolId: String,
    val cognitoClientId: String,
    val apiKey: String
)

/**
 * The back ends are named "<AppFlavor.flavor>-<APIEnvironment.suffix>", e.g. "funk-prod". The
 * selected name is stored; without one, the build flavour's production back end is used. The JVM
 * system property funk.graphql.url, when set, replaces the GraphQL URL (tests point the app at a
 * local server with it).
 */
class ServerConfigProvider(private val settingsRepository: ServerConfigurationSettingsRepository) {
    private val names = listOf("flex", "funk", "internet").flatMap { listOf("$it-test", "$it-prod") }
    private val configurations = mutableMapOf<String, ServerConfiguration>()
    private val listeners = mutableListOf<(ServerConfiguration) -> Unit>()

    val currentConfiguration: ServerConfiguration
        get() {
            val name = settingsRepository.serverConfigName?.takeIf { it in names }
                ?: "${BuildConfigProvider().buildFlavour}-prod"
            val configuration = configurations.getOrPut(name) {
                ServerConfiguration(
                    name,
                    "https://$name.api.example/graphql",
                    key { ApiKeyProvider.getCognitoUserPoolId(name) },
                    key { ApiKeyProvider.getCognitoClientId(name) },
                    key { ApiKeyProvider.getApolloApiKey(name) }
                )
            }
            return System.getProperty("funk.graphql.url")?.let { configuration.copy(url = it) } ?: configuration
        }

    fun selectConfiguration(name: String) {
        settingsRepository.serverConfigName = name
        notifyListeners()
    }

    fun addListener(listener: (ServerConfiguration) -> Unit) {
        listeners.add(listener)
    }

    fun notifyListeners() {
        val configuration = currentConfiguration
        listeners.forEach { it(configuration) }
    }

    /** The keys live in a native library; where it is not installed, they are empty. */
    private fun key(read: () -> String): String = try {
        read()
    } catch (e: LinkageError) {
        ""
    }
}
