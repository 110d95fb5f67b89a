package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.product_services.TariffProductService

/**
 * With no voucher the check yields null, not false, so state is copied unchanged.
 */
class AddTariffVoucherStateMutator(private val service: TariffProductService) : (LocalAppState) -> LocalAppState {

    // Drops a voucher that does not apply to the chosen tariff
    override fun invoke(stateIn: LocalAppState) =
        if (stateIn.voucher?.isValidFor(service.product) == false)
            stateIn.copy(voucher = null)
        else stateIn.copy()
}
