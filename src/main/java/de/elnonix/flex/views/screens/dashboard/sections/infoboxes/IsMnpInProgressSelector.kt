/*
 * Reduces a customer state to whether MNP is in progress, the condition for the pending info box.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.isMNPInProgress

internal object IsMnpInProgressSelector : (CustomerState) -> Boolean {
    override operator fun invoke(state: CustomerState) = state.isMNPInProgress()
}
