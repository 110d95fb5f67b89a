/*
 * Parcelable wrapper around a tag string; two tags are equal exactly when their strings match.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FAQTag(private val value: String) : Parcelable {

    companion object {
        val mnpTag = FAQTag("mnp")
        val simTag = FAQTag("sim")
    }
}
