/*
 * Reports whether the customer's product is still active, as the negation of the terminated check.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.isProductTerminated

private object MNPInformationViewModelHasActiveContract : (AppState) -> Boolean {
    override fun invoke(appState: AppState): Boolean =
        !appState.customerState.isProductTerminated()
}
