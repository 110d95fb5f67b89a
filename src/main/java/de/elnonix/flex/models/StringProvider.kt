/*
 * Resolves string resource ids to text through the Android Context passed in at construction.
 */
package de.elnonix.flex.models

import android.content.Context
import androidx.annotation.StringRes

class StringProvider(private val context: Context) {
    fun getString(@StringRes stringId: Int): String {
        return context.getString(stringId)
    }
}
