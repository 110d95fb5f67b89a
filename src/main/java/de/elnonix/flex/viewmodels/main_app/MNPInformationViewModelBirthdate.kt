/*
 * Reads the customer's birth date from app state, or null when the customer or details are absent.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDate

private object MNPInformationViewModelBirthdate : (AppState) -> CustomDate? {
    override fun invoke(appState: AppState): CustomDate? =
        appState.customerState.customer?.details?.birthDate
}
