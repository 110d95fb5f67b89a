/*
 * Reduces a customer state to whether an MNP order is needed, the first condition the dashboard
 * checks.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.isMNPOrderNeeded

internal object IsMnpOrderNeededSelector : (CustomerState) -> Boolean {
    override operator fun invoke(state: CustomerState) = state.isMNPOrderNeeded()
}
