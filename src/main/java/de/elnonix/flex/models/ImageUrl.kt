/*
 * Parcelable pair of a label and a URL string; IdentificationDocument searches these by label.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageUrl(
    val label: String,
    val url: String,
) : Parcelable
