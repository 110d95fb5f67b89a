/*
 * Describes a country offered for identification together with its accepted documents, keeping the
 * code private.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IdentificationCountry(
    private val countryCode: String,
    val countryName: String,
    val documents: List<IdentificationDocument>,
) : Parcelable {

    /**
     * Case-sensitive exact match, so "de" or "DEU" yield false.
     */
    val isGermany: Boolean
        get() = this.countryCode == "DE"

    companion object
}
