/*
 * A tariff click callback that ignores the given TariffProductService and does nothing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

@Suppress("All")
internal object TariffPreviewTariffClickLambda : (TariffProductService) -> Unit {

    override fun invoke(it: TariffProductService) {}
}
