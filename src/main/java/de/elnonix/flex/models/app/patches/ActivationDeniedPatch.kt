/*
 * Marks the customer product as terminated by the provider, ending now, with an activation problem
 * the user cannot fix. Nested copy calls change only the product's fields; a null customerProduct
 * stays null, so the patch then returns an equal state.
 */
package de.elnonix.flex.models.app.patches

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.models.customer.LineActivationProblem
import de.elnonix.flex.models.customer.LineActivationState
import de.elnonix.flex.models.customer.TerminationMode

class ActivationDeniedPatch : AppStatePatch {
    override fun applyPatch(appState: AppState): AppState {
        with (appState) {
            return copy(
                customerState = customerState.copy(
                    customerProduct = customerState.customerProduct?.copy(
                        endDate = CustomDateTime.now(),
                        terminationMode = TerminationMode.byProvider,
                        activationState = LineActivationState(
                            startDate = CustomDateTime.now(),
                            problem = LineActivationProblem(
                                reason = LineActivationProblem.ProblemReason.deniedByBabis, isFixableByUser = false, message = null
                            )
                        )
                    )
                )
            )
        }
    }
}
