/*
 * Holds one delivery option: an identifier and label, plus an optional order deadline and an
 * optional window of delivery dates, with equality, hashing and text built from all five fields.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime

class DeliveryProvider(val id: DeliveryProviderID,
                       val providerLabel: String,
                       val deadline: CustomDateTime? = null,
                       val earliestDeliveryDate: CustomDate? = null,
                       val laterDeliveryDate: CustomDate? = null)
{
    // <editor-fold desc="Generated equals and hashcode">
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryProvider) return false

        // Equality compares every field, including the nullable dates, so two providers with the
        // same id but a different label or date window are not equal.
        if (id != other.id) return false
        if (providerLabel != other.providerLabel) return false
        if (deadline != other.deadline) return false
        if (earliestDeliveryDate != other.earliestDeliveryDate) return false
        if (laterDeliveryDate != other.laterDeliveryDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + providerLabel.hashCode()
        // Null dates add 0 to the hash, which matches equals, where two nulls count as equal.
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (earliestDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (laterDeliveryDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryProvider(id=$id, providerLabel=$providerLabel, deadline=$deadline," +
                " earliestDeliveryDate=$earliestDeliveryDate, laterDeliveryDate=$laterDeliveryDate)"
    }
    // </editor-fold>
}
