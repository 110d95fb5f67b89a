/*
 * Reduces a customer state to one flag: whether its payment method is broken or missing, per
 * hasBrokenOrMissingPaymentMethod.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.hasBrokenOrMissingPaymentMethod

internal object HasBrokenPaymentMethodSelector : (CustomerState) -> Boolean {
    override operator fun invoke(state: CustomerState) = state.hasBrokenOrMissingPaymentMethod()
}
