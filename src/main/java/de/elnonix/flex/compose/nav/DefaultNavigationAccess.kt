/*
 * Every navigation request on this singleton returns Unit at once and changes nothing, since the
 * object keeps no state; only canGoBack yields a value, and it is false.
 */
package de.elnonix.flex.compose.nav

import kotlin.Unit

/**
 * No-op implementation of [NavigationAccess].
 */
object DefaultNavigationAccess : NavigationAccess {
    override fun startDefaultFlow(flowIdentifier: FlowIdentifier) = Unit

    override fun navigateKeepingFlow(destination: Destination<Unit>) = Unit

    /**
     * The argument is discarded, and a null or non-null flowIdentifier is treated the same way.
     */
    override fun <Argument : Any> startFlow(
        destination: Destination<Argument>,
        argument: Argument,
        flowIdentifier: FlowIdentifier?
    ) = Unit

    override fun startFlow(destination: Destination<Unit>, flowIdentifier: FlowIdentifier?) = Unit

    override fun <Argument : Any> navigateKeepingFlowWithArgument(destination: Destination<Argument>, argument: Argument) = Unit

    override fun advanceFlow() = Unit

    override fun popToStart() = Unit

    override fun popToOrigin() = Unit

    override fun goBack() = Unit

    /**
     * Always false, consistent with goBack and the pop methods doing nothing.
     */
    override fun canGoBack() = false
}
