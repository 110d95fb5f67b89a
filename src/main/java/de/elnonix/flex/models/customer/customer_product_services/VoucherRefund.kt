/*
 * Pairs a refund id with its product service and an optional order date; a null date counts as
 * missing.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.product_services.VoucherRefundProductService

data class VoucherRefund(
    val id: Id,
    val orderDate: CustomDateTime?,
    val productService: VoucherRefundProductService
) {

    fun isOrderDateMissing(): Boolean {
        return orderDate == null
    }

    @JvmInline
    value class Id(val value: String)
}
