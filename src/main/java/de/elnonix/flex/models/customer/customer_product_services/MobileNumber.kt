/*
 * Holds one mobile number entry with a nullable PhoneNumber and a type; state defaults to READY
 * and id to a fresh random UUID string.
 */
package de.elnonix.flex.models.customer.customer_product_services

import android.os.Parcelable

import de.elnonix.flex.models.PhoneNumber

import java.util.UUID

import kotlin.jvm.JvmInline

import kotlinx.android.parcel.Parcelize

data class MobileNumber(
    val id: Id = Id(),
    val state: MobileNumberState = MobileNumberState.READY,
    val number: PhoneNumber?,
    val type: MobileNumberType
) {
    @JvmInline
    @Parcelize
    value class Id(val value: String = UUID.randomUUID().toString()) : Parcelable
}
