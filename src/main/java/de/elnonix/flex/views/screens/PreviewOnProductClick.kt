/*
 * Preview callback wired to onExtraProductHighlight; it ignores the product and does nothing.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.models.customer.product_services.TariffProductService

internal object PreviewOnProductClick {
    fun onProductClick(@Suppress("UNUSED_PARAMETER") product: TariffProductService) { /* Noop for preview */ }
}
