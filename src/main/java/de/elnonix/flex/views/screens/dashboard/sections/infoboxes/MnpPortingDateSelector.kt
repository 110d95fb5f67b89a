/*
 * Reads the confirmed porting date through safe calls, so the result is null whenever mnp or
 * mnpPortingOrder is null.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.CustomerState

internal object MnpPortingDateSelector : (CustomerState) -> CustomDateTime? {
    override operator fun invoke(state: CustomerState) = state.mnp?.mnpPortingOrder?.confirmedPortingDate
}
