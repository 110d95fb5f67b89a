/*
 * Parcelable record of an MNP provider: name, shortcut and MNPProviderType.
 */
package de.elnonix.flex.models.customer.customer_product_services

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MNPProvider(
    val name: String,
    val shortcut: String,
    val type: MNPProviderType
) : Parcelable
