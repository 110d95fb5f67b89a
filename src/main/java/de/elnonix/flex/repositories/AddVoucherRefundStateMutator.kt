/*
 * A stateless function object that maps the app state to one with voucher cleared to null.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object AddVoucherRefundStateMutator : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(voucher = null)
    }
}
