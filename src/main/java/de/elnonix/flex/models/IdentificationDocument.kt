/*
 * Describes one accepted identification document and picks its hint image from the attached image
 * list.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IdentificationDocument(
    val documentTypeId: String,
    private val documentType: DocumentType,
    val label: String,
    private val imageURLs: List<ImageUrl>,
) : Parcelable {

    /**
     * Returns the URL of the first image labelled "hint" whose URL lacks "bg_color.png", or null
     * when nothing matches.
     */
    fun getHintUrl(): String? {
        val asset = imageURLs.find { img ->
            img.label == "hint" && !img.url.contains("bg_color.png")
        }

        return asset?.url
    }

    companion object
}
