/*
 * Wraps a voucher refund service id in a value class; default uses a fixed id.
 */
package de.elnonix.flex.models.customer.product_services

import kotlin.jvm.JvmInline

data class VoucherRefundProductService(
    val id: Id,
) {

    @JvmInline
    value class Id(val value: String)

    companion object {
        val default = VoucherRefundProductService(Id("82"))
    }
}
