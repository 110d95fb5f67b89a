/*
 * Receives the tariff passed to onTariffDetailsClick in the inactive preview and discards it, so
 * opening details has no effect.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt7_8 : Function1<TariffProductService, Unit> {
    override fun invoke(it: TariffProductService) {
    }
}
