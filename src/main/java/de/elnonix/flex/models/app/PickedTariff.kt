/*
 * Pairs product and tariff ids; product looks up the product again on every access.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.product_services.TariffProductService

data class PickedTariff(
    val productId: Product.Id,
    val tariffId: TariffProductService.Id
) {
    val product
        get() = Product.findProductById(productId)
}
