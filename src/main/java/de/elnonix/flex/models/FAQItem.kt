/*
 * Holds one parcelable FAQ entry; only title is required, and the other fields default to null, an
 * empty set or false.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import de.elnonix.flex.models.customer.Product

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FAQItem(
    val title: String,
    val content: String? = null,
    val tags: Set<FAQTag> = emptySet(),
    val priority: Double? = null,
    val productIds: Set<Product.Id> = emptySet(),
    val isHeader: Boolean = false,
) : Parcelable
