/*
 * Wraps a voucher as a state transformation: invoking it returns a copy of the given LocalAppState
 * with only its voucher replaced.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.customer_product_services.Voucher

internal class VoucherStateMutation(
    private val voucher: Voucher,
) : (LocalAppState) -> LocalAppState {
    override fun invoke(mutateLocalState: LocalAppState): LocalAppState {
        return mutateLocalState.copy(
            voucher = voucher
        )
    }
}
