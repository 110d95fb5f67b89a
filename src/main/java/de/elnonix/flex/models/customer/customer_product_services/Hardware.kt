/*
 * Records one hardware order item: its identifier, the product service it refers to, order and
 * payment flags, an optional order date and its delivery, with equality, hashing and text covering
 * all seven fields.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.product_services.HardwareProductService

class Hardware(
    val id: Id,
    val productServiceID: HardwareProductService.Id,
    val hasBeenOrdered: Boolean,
    val isPendingPayment: Boolean,
    val isPaymentSuccessful: Boolean?,
    val orderDate: CustomDateTime?,
    val delivery: Delivery
) {
    /**
     * Wraps the id string in its own type, so it cannot be mixed up with the product service id.
     */
    @JvmInline
    value class Id(val value: String) {}

    // <editor-fold desc="Generated equals and hashcode">
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hardware) return false

        if (id != other.id) return false
        if (productServiceID != other.productServiceID) return false
        if (hasBeenOrdered != other.hasBeenOrdered) return false
        if (isPendingPayment != other.isPendingPayment) return false
        // The nullable flag is compared directly, so null differs from false.
        if (isPaymentSuccessful != other.isPaymentSuccessful) return false
        if (orderDate != other.orderDate) return false
        if (delivery != other.delivery) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productServiceID.hashCode()
        // Plain booleans hash to 1 or 0 here, while the nullable isPaymentSuccessful uses its own
        // hashCode and gives 0 when null.
        result = 31 * result + (if (hasBeenOrdered) 1 else 0)
        result = 31 * result + (if (isPendingPayment) 1 else 0)
        result = 31 * result + (isPaymentSuccessful?.hashCode() ?: 0)
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        // delivery is non-null, so its hash is taken directly.
        result = 31 * result + delivery.hashCode()
        return result
    }

    override fun toString(): String {
        return "Hardware(id=$id, productServiceID=$productServiceID," +
                " hasBeenOrdered=$hasBeenOrdered, isPendingPayment=$isPendingPayment," +
                " isPaymentSuccessful=$isPaymentSuccessful, orderDate=$orderDate," +
                " delivery=$delivery)"
    }
    // </editor-fold>
}
