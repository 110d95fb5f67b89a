/*
 * A stateless function object that maps the app state to one with paypalChallengeID cleared to
 * null, undoing what RequestPaypalApprovalChallengeStateMutator records.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object ActivatePayPalPaymentMethodStateMutator : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(paypalChallengeID = null)
    }
}
