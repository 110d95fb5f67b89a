/*
 * Describes a document to open by URL, titled by text or a string resource, optionally fetched as
 * bytes and tracked.
 */
package de.elnonix.flex.views.screens

import android.os.Parcelable
import androidx.annotation.StringRes
import de.elnonix.flex.tracking.ScreenName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UrlDocument(
    val title: String? = null,
    @StringRes val titleResId: Int? = null,
    val url: String,
    val downloadAsBytes: Boolean = false,
    val screenName: ScreenName? = null
) : Parcelable
