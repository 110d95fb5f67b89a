/*
 * Reduces a customer state to whether MNP failed, the condition for the dashboard's error-styled
 * info box.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.hasMNPFailed

internal object HasFailedSelector : (CustomerState) -> Boolean {
    override operator fun invoke(state: CustomerState) = state.hasMNPFailed()
}
