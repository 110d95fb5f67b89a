/*
 * Parcelable postal address; every field defaults to an empty string except countryCode, which
 * defaults to DE.
 */
package de.elnonix.flex.models.customer

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val countryCode: String = "DE" // ISO 3166
) : Parcelable
