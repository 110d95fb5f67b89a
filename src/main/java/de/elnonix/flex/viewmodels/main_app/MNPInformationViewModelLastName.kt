/*
 * Reads the customer's last name from app state, or null when details are missing.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.AppState

private object MNPInformationViewModelLastName : (AppState) -> String? {
    override fun invoke(appState: AppState): String? =
        appState.customerState.customer?.details?.lastName
}
