/*
 * Writes a Vendor.Id to a Parcel as its single int value and rebuilds it from that int.
 */
package de.elnonix.consent.domain

import android.os.Parcel

import de.elnonix.consent.tcf.Vendor

import kotlinx.parcelize.Parceler

internal object VendorIdParceler : Parceler<Vendor.Id> {
    override fun create(parcel: Parcel): Vendor.Id = Vendor.Id(parcel.readInt())
    override fun Vendor.Id.write(parcel: Parcel, flags: Int) = parcel.writeInt(value)
}
