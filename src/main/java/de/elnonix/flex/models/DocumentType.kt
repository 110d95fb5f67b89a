/*
 * Lists the identity document kinds; @Parcelize makes them passable through Android Parcels.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class DocumentType : Parcelable {
    Passport, ID
}
