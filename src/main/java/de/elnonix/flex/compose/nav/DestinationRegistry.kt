package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable

/**
 * Small builder interface to add destinations to a [NavGraphBuilder].
 */
interface DestinationRegistry {
    /**
     * Add a new screen description to the NavGraphBuilder.
     */
    fun <Argument : Any> addDestination(destination: Destination<Argument>, content: @Composable (Argument) -> Unit)

    /**
     * Register a multi step flow.
     */
    fun addFlow(identifier: FlowIdentifier, description: FlowDescription)
}
