/*
 * Records a user-fixable start-fee payment problem as a fresh activation state on the customer
 * product, leaving its end date and termination mode as they were. Nested copies replace only the
 * product's activationState; a null customerProduct stays null, so the patch then has no effect.
 */
package de.elnonix.flex.models.app.patches

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.customer.LineActivationProblem
import de.elnonix.flex.models.customer.LineActivationState

class ActivationFeeFailedPatch : AppStatePatch {
    override fun applyPatch(appState: AppState): AppState {
        with (appState) {
            return copy(
                customerState = customerState.copy(
                    customerProduct = customerState.customerProduct?.copy(
                        activationState = LineActivationState(
                            startDate = CustomDateTime.now(),
                            problem = LineActivationProblem(
                                reason = LineActivationProblem.ProblemReason.startFeePaymentProblem, message = null,
                                isFixableByUser = true
                            )
                        )
                    )
                )
            )
        }
    }
}
