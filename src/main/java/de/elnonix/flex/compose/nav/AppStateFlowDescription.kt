package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Base for [FlowDescription]s that require using the [AppStateProvider] to base the answer
 * to [FlowDescription.isComplete] and [FlowDescription.isStepComplete].
 */
abstract class AppStateFlowDescription(private val appStateProvider: AppStateProvider) :
    StatefulFlowDescription() {

    /**
     * Built lazily so setup() runs after subclass construction and can use stepStates. Insertion
     * order of the map defines the step order.
     */
    private val stepsWithConditions: Map<Destination<Unit>, ((AppState) -> Boolean)?> by lazy {
        val builder = StepListBuilder(stepStates)
        setup(builder)
        builder.build()
    }

    abstract fun setup(builder: StepListBuilder)

    override val steps: List<Destination<Unit>> get() = stepsWithConditions.keys.toList()

    /**
     * Flow completeness as a [StateFlow] derived from the [AppStateProvider]'s app state.
     */
    fun isCompleteFlow(scope: CoroutineScope): StateFlow<Boolean> =
        appStateProvider.appStateFlow.mapState(scope) { isComplete() }

    /**
     * Completion of [step] as a [StateFlow], evaluated against the current [AppState].
     * Steps without a condition fall back to the StatefulFlowDescription answer.
     */
    fun isStepCompleteFlow(step: Destination<Unit>, scope: CoroutineScope): StateFlow<Boolean> =
        appStateProvider.appStateFlow.mapState(scope) {
            // A step that is not registered, or has a null condition, falls back to the
            // StatefulFlowDescription answer.
            stepsWithConditions[step]?.invoke(it) ?: super.isStepComplete(step)
        }

    override fun isStepComplete(step: Destination<Unit>): Boolean {
        // Steps without a condition fall back to the StatefulFlowDescription answer.
        return stepsWithConditions[step]?.invoke(appStateProvider.appState) ?: super.isStepComplete(step)
    }

    class StepListBuilder(val states: Map<Destination<Unit>, Boolean>) {
        private val steps = mutableMapOf<Destination<Unit>, ((AppState) -> Boolean)?>()

        fun addStep(destination: Destination<Unit>, isComplete: (AppState.() -> Boolean)?) {
            // Adding the same destination again replaces its condition but keeps its original
            // position.
            steps[destination] = isComplete
        }

        /**
         * Returns a copy, so later addStep calls do not change it.
         */
        fun build() = steps.toMap()
    }
}
