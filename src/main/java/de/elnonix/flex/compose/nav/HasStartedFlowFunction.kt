package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.AppState

/**
 * Maps any [AppState] to the result of [FlowDescription.hasCompletedStep] of the given flow.
 */
class HasStartedFlowFunction(private val flow: AppStateFlowDescription) : (AppState) -> Boolean {
    /**
     * The app state argument is ignored; only the flow's validity matters.
     */
    override fun invoke(appState: AppState): Boolean {
        return flow.hasCompletedStep()
    }
}
