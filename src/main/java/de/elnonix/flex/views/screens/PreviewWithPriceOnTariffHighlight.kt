/*
 * Preview callback wired to onExtraProductSelect; it accepts a product, ignores it, and does
 * nothing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object PreviewWithPriceOnTariffHighlight {
    fun onTariffHighlight(@Suppress("UNUSED_PARAMETER") product: TariffProductService) { /* Noop for preview */ }
}
