/*
 * Receives the tariff passed to onTariffLongClick in the inactive preview and discards it, so a
 * long click has no effect.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt7_7 : Function1<TariffProductService, Unit> {
    override fun invoke(it: TariffProductService) {
    }
}
