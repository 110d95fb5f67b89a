/*
 * Pairs a reference with a phone number; @Parcelize generates its Parcelable implementation.
 */
package de.elnonix.flex.models.customer.customer_product_services

import android.os.Parcelable

import de.elnonix.flex.models.PhoneNumber

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TanReference(
    val reference: String,
    val number: PhoneNumber
) : Parcelable
