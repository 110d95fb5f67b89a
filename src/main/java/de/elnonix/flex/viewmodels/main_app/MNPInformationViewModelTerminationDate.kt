/*
 * Picks the date relevant to termination: the product's end date once the product is terminated,
 * otherwise the next possible termination from term information. Either may be null.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.isProductTerminated

private object MNPInformationViewModelTerminationDate : (AppState) -> CustomDateTime? {
    override fun invoke(appState: AppState): CustomDateTime? =
        if (appState.customerState.isProductTerminated()) {
            appState.customerState.customerProduct?.endDate
        } else {
            appState.customerState.termInformation?.nextTermination
        }
}
