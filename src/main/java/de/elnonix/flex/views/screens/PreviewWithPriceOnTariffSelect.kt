/*
 * Preview callback wired to onTariffElementClick; it accepts a product, ignores it, and does
 * nothing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object PreviewWithPriceOnTariffSelect {
    fun onTariffSelect(@Suppress("UNUSED_PARAMETER") product: TariffProductService) { /* Noop for preview */ }
}
