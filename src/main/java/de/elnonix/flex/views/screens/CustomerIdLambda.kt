package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.CustomerState

/**
 * Lambda that extracts the customer ID from the customer state.
 */
object CustomerIdLambda : Function1<CustomerState, String?> {
    /**
     * Yields null whenever no customer is set, so callers must handle absence.
     */
    override fun invoke(customerState: CustomerState): String? = customerState.customer?.id?.value
}
