/*
 * Lists three wifi bands, each with a numeric id, and makes them Parcelable by writing that id.
 * CREATOR reads the id back and returns the constant whose id matches.
 */
package de.elnonix.flex.models.router

import android.os.Parcel
import android.os.Parcelable

enum class WifiType(val id: Int) : Parcelable {

    Standard_2_4_GHz(1),

    Standard_5_GHz(2),

    Guest(3);

	constructor(parcel: Parcel) : this(parcel.readInt())

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WifiType> {
		override fun createFromParcel(parcel: Parcel): WifiType {
			// The parcel holds the id written by writeToParcel, not the ordinal.
			val id = parcel.readInt()
			// An unknown id such as 4 makes first throw NoSuchElementException.
			return values().first { it.id == id }
		}

		override fun newArray(size: Int): Array<WifiType?> {
			return arrayOfNulls(size)
		}
	}
}
