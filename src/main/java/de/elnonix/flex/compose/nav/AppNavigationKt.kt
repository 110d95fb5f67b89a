/*
 * Hosts the app's navigation graph in a NavHost, whose destinations the caller's configure block
 * registers through a DestinationRegistryImpl bound to the remembered nav controller. Dashboard
 * availability is read as state, and whenever it is false the back stack is popped down to the
 * start destination.
 */
@file:JvmName("AppNavigationKt")

package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.isDashboardAvailable

/**
 * Holds all registered flows, keyed by their [FlowIdentifier].
 */
val LocalRegisteredFlows = compositionLocalOf<Map<FlowIdentifier, FlowDescription>> { mutableMapOf() }

/**
 * Points to the current flow (if any).
 */
val LocalFlowIdentifier = compositionLocalOf<FlowIdentifier?> { null }

@Composable
fun AppNavigation(
    startDestination: Destination<Unit>,
    configure: DestinationRegistry.() -> Unit,
) {
    val navController = rememberNavController()
    // A change restarts the effect below.
    val isSignedIn by rememberAppState { isDashboardAvailable() }

    // Without a signed-in user, go back to the start destination
    LaunchedEffect(isSignedIn) {
        if (!isSignedIn) {
            // inclusive = false keeps the start destination on the stack, so it becomes the
            // visible screen.
            navController.popBackStack(startDestination.route, inclusive = false)
        }
    }

    NavHost(navController = navController, startDestination = startDestination.route) {
        configure(
            DestinationRegistryImpl(
                controller = navController,
                builder = this,
            ),
        )
    }
}
