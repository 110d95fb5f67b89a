/*
 * Links a tariff product service to a start date under an id, and forwards both label checks to
 * that service.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.product_services.TariffProductService

import java.util.UUID

data class Tariff(
    val id: Id = Id(),
    val productService: TariffProductService,
    val startDate: CustomDateTime,
) {

    fun isPrimaryLabel(): Boolean {
        return productService.isPrimaryLabel
    }

    fun isSecondaryLabel(): Boolean {
        return productService.isSecondaryLabel
    }

    /**
     * A default Id draws a fresh random UUID string, so Tariffs built without an explicit id
     * differ in equality.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())
}
