/*
 * Enumerates the Postpaid and Prepaid contract types, which can be written into an Android Parcel.
 */
package de.elnonix.flex.models.customer.customer_product_services

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class MNPContractType(val typeName: String): Parcelable {
    POSTPAID(typeName = "Postpaid"),
    PREPAID(typeName = "Prepaid"),
    ;

    companion object {
        /**
         * Needs an exact, case-sensitive match on typeName; null or a name such as "postpaid"
         * returns null.
         */
        fun fromTypeName(typeName: String?) =
            values().firstOrNull { it.typeName == typeName }
    }
}
