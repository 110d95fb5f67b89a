/*
 * Receives the tariff passed to onTariffClick in the inactive preview and discards it, so clicking
 * a tariff has no effect.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt7_5 : Function1<TariffProductService, Unit> {
    override fun invoke(it: TariffProductService) {
    }
}
