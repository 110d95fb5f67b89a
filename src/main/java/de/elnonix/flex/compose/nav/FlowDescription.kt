/*
 * Defines a multi-step flow as an ordered list of argument-free steps with per-step completion.
 * Composable helpers turn a registered flow's completion into Compose State, looking the flow up
 * in LocalRegisteredFlows. AppStateFlowDescription supplies flows tied to the composition's
 * coroutine scope. Any other description gives a one-time snapshot held in a MutableStateFlow that
 * nothing here updates.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

interface FlowDescription {
    fun isStepComplete(step: Destination<Unit>): Boolean
    /**
     * True for an empty steps list, since all on an empty list is true.
     */
    fun isComplete(): Boolean = steps.all { step -> isStepComplete(step) }
    fun reset()
    val steps: List<Destination<Unit>>
    /**
     * The first incomplete step in steps order. Null once every step is complete or the list
     * is empty.
     */
    val nextStep: Destination<Unit>? get() = steps.find { !isStepComplete(it) }
    fun completeStep(step: Destination<Unit>)

    /**
     * False for an empty list; with steps A and B where only B is complete, this is true while
     * nextStep is A.
     */
    fun hasCompletedStep() = steps.any { step -> isStepComplete(step) }
}

@Composable
fun rememberFlowComplete(identifier: FlowIdentifier): State<Boolean> {
    val flowDescription = LocalRegisteredFlows.current[identifier]
    val scope = rememberCoroutineScope()

    val flow = remember(flowDescription, scope) {
        when (flowDescription) {
            is AppStateFlowDescription -> {
                flowDescription.isCompleteFlow(scope)
            }
            else -> {
                // An unregistered identifier yields false instead of failing.
                MutableStateFlow(
                    value = flowDescription?.isComplete() == true
                )
            }
        }
    }
    return flow.collectAsState()
}

@Composable
fun rememberFlowStepComplete(step: Destination<Unit>, identifier: FlowIdentifier): State<Boolean> {
    val flowDescription = LocalRegisteredFlows.current[identifier]
    val scope = rememberCoroutineScope()
    val flow = remember(step, flowDescription, scope) {
        when (flowDescription) {
            is AppStateFlowDescription -> {
                flowDescription.isStepCompleteFlow(step, scope)
            }
            else -> {
                MutableStateFlow(
                    value = flowDescription?.isStepComplete(step) == true
                )
            }
        }
    }
    return flow.collectAsState()
}
