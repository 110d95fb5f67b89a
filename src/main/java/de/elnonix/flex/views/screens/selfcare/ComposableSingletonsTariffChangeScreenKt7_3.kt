/*
 * Receives the tariff passed to onTariffSelected in the inactive preview and discards it, so
 * selecting a tariff changes nothing.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object ComposableSingletonsTariffChangeScreenKt7_3 : Function1<TariffProductService, Unit> {
    override fun invoke(it: TariffProductService) {
    }
}
