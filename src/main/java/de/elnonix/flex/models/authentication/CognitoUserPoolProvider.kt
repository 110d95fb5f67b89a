/*
 * Holds a Cognito user pool for the fixed EU_CENTRAL_1 region, built from the pool and client IDs
 * in the current server configuration. The init block registers a listener that rebuilds the pool
 * on each configuration change, and refreshConfig fires the listeners to force a rebuild. Callers
 * holding an earlier userPool reference keep the previous pool.
 */
package de.elnonix.flex.models.authentication

import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Regions
import de.elnonix.flex.models.network.ServerConfigProvider

class CognitoUserPoolProvider(
        context: Context,
        private val serverConfigProvider: ServerConfigProvider
) {
    private val region = Regions.EU_CENTRAL_1
    var userPool = CognitoUserPool(context, loadUserPoolId(), loadClientId(), null, region)

    init {
        // rebuild the pool whenever the server configuration changes
        serverConfigProvider.addListener {
            userPool = CognitoUserPool(context, loadUserPoolId(), loadClientId(), null, region)
        }
    }

    private fun loadClientId(): String {
        return serverConfigProvider.currentConfiguration.cognitoClientId
    }

    private fun loadUserPoolId(): String {
        return serverConfigProvider.currentConfiguration.cognitoUserpoolId
    }

    fun refreshConfig() {
        serverConfigProvider.notifyListeners()
    }
}
