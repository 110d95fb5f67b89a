package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.AppState

/**
 * Step condition that treats [destination] as complete when [isComplete] holds or when the
 * [AppStateFlowDescription.StepListBuilder.states] of [builder] mark it as complete.
 */
class AddOneTimeStepCondition(
    private val destination: Destination<Unit>,
    private val isComplete: (AppState) -> Boolean,
    private val builder: AppStateFlowDescription.StepListBuilder,
) : (AppState) -> Boolean {

    override fun invoke(appState: AppState): Boolean {
        // A true entry in states overrides isComplete, so the step counts as done even when the
        // condition fails.
        return isComplete(appState) || builder.states[destination] == true
    }
}
