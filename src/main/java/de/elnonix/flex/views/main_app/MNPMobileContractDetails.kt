/*
 * Pairs a fixed verification flag with a changeable contract type, and @Parcelize makes the pair
 * Parcelable so it can be put in a Bundle or Intent. equals and hashCode compare both fields.
 */
package de.elnonix.flex.views.main_app

import android.os.Parcelable

import de.elnonix.flex.models.customer.customer_product_services.MNPContractType

import kotlinx.android.parcel.Parcelize

@Parcelize
class MNPMobileContractDetails(val verified: Boolean, var type: MNPContractType) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MNPMobileContractDetails) return false

        if (verified != other.verified) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // The Boolean becomes 1 or 0 before the type hash is folded in with the multiplier 31.
        var result = if (verified) 1 else 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MNPMobileContractDetails(verified=$verified, type=$type)"
    }
}
