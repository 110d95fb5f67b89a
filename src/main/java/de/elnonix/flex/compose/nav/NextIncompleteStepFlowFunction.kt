package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.AppState

/**
 * Maps any [AppState] to the next step of the given [AppStateFlowDescription].
 */
class NextIncompleteStepFlowFunction(private val flow: AppStateFlowDescription) : (AppState) -> Destination<Unit>? {
    /**
     * The app state argument is ignored; the flow computes its next step itself.
     */
    override fun invoke(appState: AppState): Destination<Unit>? {
        return flow.nextStep
    }
}
