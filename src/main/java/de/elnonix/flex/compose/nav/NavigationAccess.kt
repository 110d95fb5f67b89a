package de.elnonix.flex.compose.nav

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Because this is a static local, providing a new value recomposes the whole subtree below the
 * provider. Outside any provider, reads get DefaultNavigationAccess.
 */
val LocalNavigationAccess = staticCompositionLocalOf<NavigationAccess> { DefaultNavigationAccess }

interface NavigationAccess {
    /**
     * Pops the current entry if its destination is repeatable, otherwise pops back to the origin of the current flow.
     */
    fun goBack()

    /**
     * Start the given flow [flowIdentifier] at the given [destination].
     */
    fun startFlow(
        destination: Destination<Unit>,
        flowIdentifier: FlowIdentifier? = null,
    )

    /**
     * Start the given flow [flowIdentifier] at the given [destination], but also pass an [argument].
     */
    fun <Argument : Any> startFlow(
        destination: Destination<Argument>,
        argument: Argument,
        flowIdentifier: FlowIdentifier? = null,
    )

    /**
     * Navigate to the given [destination], but keep the current flow.
     */
    fun navigateKeepingFlow(
        destination: Destination<Unit>,
    )

    /**
     * goBackAction uses this to decide whether to offer goBack at all. It should hold exactly when
     * goBack would pop something.
     */
    fun canGoBack(): Boolean

    /**
     * Returns a reference to [goBack] when going back is possible, otherwise null.
     */
    fun goBackAction(): (() -> Unit)? = if (canGoBack()) ::goBack else null

    /**
     * Pop the back stack until the start destination of the graph is reached.
     */
    fun popToStart()

    /**
     * Start the given flow [flowIdentifier] at its next step.
     */
    fun startDefaultFlow(flowIdentifier: FlowIdentifier)

    /**
     * Complete the current step of the flow and navigate to its next step, or pop back to the origin when there is none.
     */
    fun advanceFlow()

    /**
     * Navigate to the given [destination], but keep the current flow, and pass an [argument].
     */
    fun <Argument : Any> navigateKeepingFlowWithArgument(
        destination: Destination<Argument>,
        argument: Argument,
    )

    /**
     * Pop the back stack until the origin from which the current flow was started.
     */
    fun popToOrigin()
}
