/*
 * Registers composable destinations and flows on a NavGraphBuilder and keeps both in maps that
 * each screen's NavigationAccessImpl receives. Each destination's content reads its argument and
 * flow identifier from the entry below it on the back stack. It then runs with navigation access
 * and the flow map supplied through composition locals.
 */
package de.elnonix.flex.compose.nav

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal class DestinationRegistryImpl(
    val controller: NavController,
    private val builder: NavGraphBuilder
) : DestinationRegistry {
    private val flowDescriptions: MutableMap<FlowIdentifier, FlowDescription> = mutableMapOf()
    private val destinations: MutableMap<String, Destination<*>> = mutableMapOf()

    override fun <Argument : Any> addDestination(
        destination: Destination<Argument>,
        content: @Composable (Argument) -> Unit
    ) {
        // Keyed by route, so adding a second destination with the same route replaces the earlier
        // map entry.
        destinations[destination.route] = destination

        builder.composable(route = destination.route) { backStackEntry ->
            val argument = remember {
                // Remembered from the first composition, so later saved-state changes don't reach
                // content. The navigating screen stored it in its own entry, now the one below.
                // Throws if the argument is missing.
                destination.getArgument(controller.previousBackStackEntry)
            }

            // Read once from the previous entry's "flow" key, and null when there is no previous
            // entry or it holds no such value.
            val identifier = remember {
                controller.previousBackStackEntry
                    ?.savedStateHandle
                    ?.get<FlowIdentifier?>("flow")
            }

            val navigationAccess = remember {
                NavigationAccessImpl(
                    backStackEntry = backStackEntry,
                    destinations = destinations,
                    flows = flowDescriptions,
                    controller = controller
                )
            }

            // Always enabled, so system back goes through navigationAccess.goBack instead of the
            // controller's default pop.
            BackHandler(true) {
                navigationAccess.goBack()
            }

            CompositionLocalProvider(
                LocalNavigationAccess provides navigationAccess,
                LocalRegisteredFlows provides flowDescriptions,
                LocalFlowIdentifier provides identifier
            ) {
                content(argument)
            }
        }
    }

    /**
     * A repeated identifier replaces the earlier description.
     */
    override fun addFlow(identifier: FlowIdentifier, description: FlowDescription) {
        flowDescriptions[identifier] = description
    }
}
