/*
 * Parcelable string key, so it can be stored in saved state.
 */
package de.elnonix.flex.compose.nav

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlowIdentifier(private val value: String) : Parcelable {
    companion object Identifiers
}
