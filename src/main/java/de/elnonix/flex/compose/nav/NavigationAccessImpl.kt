package de.elnonix.flex.compose.nav

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class NavigationAccessImpl(
    private val backStackEntry: NavBackStackEntry,
    private val destinations: Map<String, Destination<*>>,
    private val flows: Map<FlowIdentifier, FlowDescription>,
    private val controller: NavController,
) : NavigationAccess {
    /**
     * These getters re-read the entry below the current one on every access: the screen that started
     * or continued the flow wrote "origin" and "flow" into its own entry before navigating here.
     */
    private val currentOrigin: String? get() = controller.previousBackStackEntry?.savedStateHandle?.get<String>("origin")
    /**
     * A route missing from destinations yields null. canPopBackstack is then false, and goBack
     * falls back to popToOrigin.
     */
    private val currentDestination: Destination<*>? get() = controller.currentBackStackEntry?.destination?.route?.let(destinations::get)
    private val currentFlowId: FlowIdentifier? get() = controller.previousBackStackEntry?.savedStateHandle?.get<FlowIdentifier>("flow")
    private val currentFlow: FlowDescription? get() = currentFlowId?.let(flows::get)

    /**
     * If origin exists, then this destination is not the backstack start.
     */
    private fun hasOrigin(): Boolean = currentOrigin != null

    /**
     * The current destination is repeatable and can simply be popped.
     */
    private fun canPopBackstack(): Boolean = currentDestination?.isRepeatable() == true

    /**
     * A non-repeatable destination is left by popping to the flow's origin. With no origin stored,
     * nothing is popped.
     */
    override fun goBack() {
        when {
            canPopBackstack() -> controller.popBackStack()
            else -> popToOrigin()
        }
    }

    /**
     * This mirrors the two branches of goBack.
     */
    override fun canGoBack() = canPopBackstack() || hasOrigin()

    override fun startFlow(destination: Destination<Unit>, flowIdentifier: FlowIdentifier?) {
        navigateInFlow(destination, flowIdentifier)
    }

    override fun <Argument : Any> startFlow(
        destination: Destination<Argument>,
        argument: Argument,
        flowIdentifier: FlowIdentifier?,
    ) {
        // The argument is stored before navigate is called, so it is already in place when the
        // target entry is created.
        destination.setArgument(argument, backStackEntry)
        navigateInFlow(destination, flowIdentifier)
    }

    override fun popToStart() {
        // With inclusive = false, the start destination itself stays on the stack.
        controller.popBackStack(destinationId = controller.graph.startDestinationId, inclusive = false)
    }

    override fun navigateKeepingFlow(destination: Destination<Unit>) {
        navigateAndSaveFlow(destination)
    }

    override fun startDefaultFlow(flowIdentifier: FlowIdentifier) {
        navigateInFlow(null, flowIdentifier)
    }

    override fun <Argument : Any> navigateKeepingFlowWithArgument(
        destination: Destination<Argument>,
        argument: Argument,
    ) {
        destination.setArgument(argument, backStackEntry)
        navigateAndSaveFlow(destination)
    }

    override fun popToOrigin() {
        currentOrigin?.let {
            // With inclusive = false, the origin entry remains and becomes current. If that route
            // is no longer on the stack, nothing is popped.
            controller.popBackStack(it, false)
        }
    }

    override fun advanceFlow() {
        currentFlow?.let { flow ->
            // Latest back stack entry that belongs to one of the flow's steps
            val flowEntry =
                controller.currentBackStack.value.lastOrNull { entry -> flow.steps.any { step -> step.route == entry.destination.route } }
                    ?: return@let
            flow.completeStep(flow.steps.firstOrNull { step -> step.route == flowEntry.destination.route } ?: return@let)
        }
        // currentFlow is read again here, so nextStep reflects the step just completed. With no
        // next step, or no flow, this pops back to the origin.
        currentFlow?.nextStep?.let { navigateKeepingFlow(it) } ?: popToOrigin()
    }

    private fun navigateInFlow(
        destination: Destination<*>?,
        flowIdentifier: FlowIdentifier?,
    ) {
        val flowDefinition: FlowDescription? = when {
            flowIdentifier != null -> flows[flowIdentifier]
            else -> null
        }
        // reset runs before nextStep is read, even when an explicit destination is given. For
        // startDefaultFlow, an unknown flow or a flow without a next step returns before any state
        // is written.
        flowDefinition?.reset()
        val destinationToNavigate = destination ?: flowDefinition?.nextStep ?: return
        // This is written even when null, which clears a flow left on this entry by an earlier
        // start.
        backStackEntry.savedStateHandle["flow"] = flowIdentifier
        // popToOrigin later pops back to this route.
        backStackEntry.savedStateHandle["origin"] = backStackEntry.destination.route
        controller.navigate(destinationToNavigate.route)
    }

    private fun navigateAndSaveFlow(destination: Destination<*>) {
        // The flow and origin are copied forward from the entry below, so every step of the flow
        // keeps the origin it was started from.
        val currentFlow = controller.previousBackStackEntry?.savedStateHandle?.get<FlowIdentifier>("flow")
        val currentOrigin = controller.previousBackStackEntry?.savedStateHandle?.get<String>("origin")
        backStackEntry.savedStateHandle["flow"] = currentFlow
        backStackEntry.savedStateHandle["origin"] = currentOrigin
        controller.navigate(destination.route)
    }
}
