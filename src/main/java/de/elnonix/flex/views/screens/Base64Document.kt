/*
 * Describes a document to display as a file name plus base64 content. The optional title is given
 * either as text or as a string resource id, and there is an optional tracking screen name.
 * @Parcelize lets it pass between Android components, and equals, hashCode and toString cover all
 * five fields.
 */
package de.elnonix.flex.views.screens

import android.os.Parcelable

import androidx.annotation.StringRes

import de.elnonix.flex.tracking.ScreenName

import kotlinx.android.parcel.Parcelize

@Parcelize
class Base64Document(
        val title: String? = null,
        @StringRes val titleResId: Int? = null,
        val fileName: String,
        val base64: String,
        val screenName: ScreenName? = null) : Parcelable
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Base64Document) return false

        if (title != other.title) return false
        if (titleResId != other.titleResId) return false
        if (fileName != other.fileName) return false
        if (base64 != other.base64) return false
        if (screenName != other.screenName) return false

        return true
    }

    override fun hashCode(): Int {
        // title, titleResId and screenName each add 0 when null. Hashing and comparing base64 walk
        // the whole encoded string on every call.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (titleResId?.hashCode() ?: 0)
        result = 31 * result + fileName.hashCode()
        result = 31 * result + base64.hashCode()
        result = 31 * result + (screenName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Base64Document(title=$title, titleResId=$titleResId, fileName=$fileName, base64=$base64, screenName=$screenName)"
    }


}
