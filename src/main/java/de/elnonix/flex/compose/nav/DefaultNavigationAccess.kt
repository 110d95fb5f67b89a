package de.elnonix.flex.compose.nav

import kotlin.Unit

/**
 * No-op implementation of [NavigationAccess].
 */
object DefaultNavigationAccess : NavigationAccess {
    /**
     * Each method returns Unit without effect, so navigation requests are dropped silently instead
     * of throwing.
     */
    override fun startDefaultFlow(flowIdentifier: FlowIdentifier) = Unit

    override fun navigateKeepingFlow(destination: Destination<Unit>) = Unit

    override fun <Argument : Any> navigateWithArgumentInFlow(
        destination: Destination<Argument>,
        argument: Argument,
        flowIdentifier: FlowIdentifier?
    ) = Unit

    override fun startFlow(destination: Destination<Unit>, flowIdentifier: FlowIdentifier?) = Unit

    override fun <Argument : Any> navigateWithArgs(destination: Destination<Argument>, argument: Argument) = Unit

    override fun advanceFlow() = Unit

    override fun popToStart() = Unit

    override fun popToOrigin() = Unit

    override fun goBack2() = Unit

    /**
     * Always false, consistent with goBack2 and the pop methods doing nothing.
     */
    override val canGoBack = false
}
