/*
 * Gathers what an installation appointment needs: a contact and a preferred time slot, plus an
 * optional date, previous tenant and TAE location, with equality, hashing and text over all five
 * fields.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDate

class InstallationInfo(
    val contact: LineContact,
    val preferredTimeSlot: InstallationTimeSlot,
    val preferredDate: CustomDate?,
    val previousTenant: LineContact?,
    val taeLocation: TAELocation?
) {
    // <editor-fold desc="Generated equals and hashcode">
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationInfo) return false

        // Fields are compared in declaration order, and nullable ones count as equal when both are
        // null.
        if (contact != other.contact) return false
        if (preferredTimeSlot != other.preferredTimeSlot) return false
        if (preferredDate != other.preferredDate) return false
        if (previousTenant != other.previousTenant) return false
        if (taeLocation != other.taeLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds each field with factor 31, and nullable ones add 0 when null, so equal
        // objects hash alike.
        var result = contact.hashCode()
        result = 31 * result + preferredTimeSlot.hashCode()
        result = 31 * result + (preferredDate?.hashCode() ?: 0)
        result = 31 * result + (previousTenant?.hashCode() ?: 0)
        result = 31 * result + (taeLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InstallationInfo(contact=$contact, preferredTimeSlot=$preferredTimeSlot," +
                " preferredDate=$preferredDate, previousTenant=$previousTenant," +
                " taeLocation=$taeLocation)"
    }
    // </editor-fold>
}
