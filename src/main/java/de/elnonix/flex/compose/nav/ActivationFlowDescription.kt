/*
 * Declares a two-step activation flow, ICCID picking then SIM activation, where an app-state
 * condition marks each step complete.
 */
package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.models.customer.line

class ActivationFlowDescription(appStateProvider: AppStateProvider) : AppStateFlowDescription(appStateProvider) {
    override fun setup(builder: StepListBuilder) {
        builder.addStep(FunkDestination.ICCIDPicker) {
            // A missing line or a missing ICCID leaves this step incomplete.
            customerState.line()?.iccid != null
        }
        builder.addStep(FunkDestination.SimActivation) { !customerState.isLineActivationNeeded() }
    }
}
