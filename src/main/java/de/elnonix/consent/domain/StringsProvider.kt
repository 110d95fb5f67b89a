/*
 * Resolves string resources, swapping in an informal variant when the instance was created with
 * informal language enabled.
 */
package de.elnonix.consent.domain

import android.content.Context
import android.util.Log

import androidx.annotation.StringRes

import de.elnonix.consent.R

class StringsProvider(val context: Context, private val useInformalLanguage: Boolean) {

    /**
     * Maps each formal resource id to its informal counterpart; ids not listed here have no
     * informal form.
     */
    private val informal = mapOf(
        R.string.consent_firebase_description to R.string.consent_firebase_description_informal,
        R.string.consent_adjust_description to R.string.consent_adjust_description_informal,
        R.string.consent_google_ad_manager_description to R.string.consent_google_ad_manager_description_informal,
        R.string.consent_szm_description to R.string.consent_szm_description_informal,
        R.string.consent_survey_description to R.string.consent_survey_description_informal,
        R.string.consent_taboola_description to R.string.consent_taboola_description_informal,
        R.string.consent_trusted_dialog_description to R.string.consent_trusted_dialog_description_informal,
        R.string.consent_header_title to R.string.consent_header_title_informal,
        R.string.consent_header_body to R.string.consent_header_body_informal
    )


    /**
     * With the flag off, the id is used unchanged and the elvis branch is skipped. With it on, a
     * mapped id such as consent_header_title resolves to consent_header_title_informal. An
     * unmapped id makes the lookup return null, so the original id is used instead.
     */
    fun getString(@StringRes stringRes: Int): String = context.getString(
        (if (useInformalLanguage) informal[stringRes] else stringRes)
            ?: stringRes
                .also {
                    // Logged only in the informal case where the id has no entry in the map; the
                    // formal string is still returned.
                    Log.e("ConsentLayer", "Informal mapping for string $it not found")
                }
    )

}
