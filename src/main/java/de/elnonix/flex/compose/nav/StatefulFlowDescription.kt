/*
 * Records completion per step in a map that reset refills with every step false and completeStep
 * sets true.
 */
package de.elnonix.flex.compose.nav

abstract class StatefulFlowDescription : FlowDescription {

    protected val stepStates = mutableMapOf<Destination<Unit>, Boolean>()

    /**
     * Steps missing from the map read as incomplete.
     */
    override fun isStepComplete(step: Destination<Unit>): Boolean = stepStates[step] == true

    override fun reset() {
        stepStates.clear()
        steps.forEach { stepStates[it] = false }
    }

    override fun completeStep(step: Destination<Unit>) {
        stepStates[step] = true
    }
}
