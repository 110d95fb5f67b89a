/*
 * A function object that records the given PayPal approval challenge's id as paypalChallengeID in
 * the app state; ActivatePayPalPaymentMethodStateMutator later clears it to null.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.customer_product_services.PaypalApprovalChallenge

class RequestPaypalApprovalChallengeStateMutator(
    private val challenge: PaypalApprovalChallenge
) : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(paypalChallengeID = challenge.id)
    }
}
