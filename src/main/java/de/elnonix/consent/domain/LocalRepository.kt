/*
 * Persists the consent library's state through Android SharedPreferences. A private store holds
 * the current and last saved vendor lists as JSON, a device UUID, a stored library version and the
 * tracker configuration. The app-wide default preferences receive the IAB TCF values: save writes
 * them and removeTCF deletes the same thirteen keys. Most getters re-read and re-parse the stored
 * value on each access. The UUID is cached after its first call, and hasTCString is fixed when the
 * repository is built, so later save or removeTCF calls do not change it. Every write uses
 * apply(), which updates memory at once and writes to disk in the background.
 */
package de.elnonix.consent.domain

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import de.elnonix.consent.tcf.TCModel
import de.elnonix.consent.tcf.toBinaryString
import de.elnonix.consent.tcf.toTCEncodablePurpose
import de.elnonix.consent.tcf.toTCEncodableSpecialFeature
import de.elnonix.consent.tcf.toTCEncodableVendor
import de.elnonix.consent.tcf.toTCString

import java.util.UUID

/**
 * Handles local stored information for the library
 */
internal class LocalRepository(val context: Context) {

    /**
     * App-wide default preferences; only the IABTCF_ keys are read or written here.
     */
    private val defaultSharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Private file for the library's own data, separate from the TCF keys in the default
     * preferences.
     */
    private val sharedPreferences =
        context.getSharedPreferences(
            CONSENT_TRACKER_STORE,
            Context.MODE_PRIVATE
        )

    /**
     * Re-parses the JSON on every read and returns null when the key is absent; assigning null
     * passes a null string to putString, which SharedPreferences treats as removing the key.
     */
    var currentVendorList: VendorList?
        get() =
            sharedPreferences.getString(CONSENT_CURRENT_VENDOR_LIST, null)?.let { json ->
                VendorList.parseJson(json)
            }
        set(value) {
            sharedPreferences.edit().putString(
                CONSENT_CURRENT_VENDOR_LIST,
                value?.toJsonString()
            ).apply()
        }

    /**
     * Same scheme as currentVendorList under its own key, so the two lists are stored and cleared
     * independently.
     */
    var lastSavedVendorList: VendorList?
        get() =
            sharedPreferences.getString(CONSENT_LAST_SAVED_VENDOR_LIST, null)?.let { json ->
                VendorList.parseJson(json)
            }
        set(value) {
            sharedPreferences.edit().putString(
                CONSENT_LAST_SAVED_VENDOR_LIST,
                value?.toJsonString()
            ).apply()
        }

    /**
     * In-memory cache so that only the first getOrCreateUUID call in this instance touches
     * preferences.
     */
    private var uuid: String? = null

    /**
     * Returns the stored UUID if one exists; otherwise it generates a random one and stores it, so
     * the value stays the same across calls and app restarts.
     */
    fun getOrCreateUUID(): String {

        if (uuid == null) {
            if (sharedPreferences.contains(CONSENT_DEVICE_UUID)) {
                uuid = sharedPreferences.getString(CONSENT_DEVICE_UUID, "")
            } else {
                uuid = UUID.randomUUID().toString()
                // apply() writes in the background, and the cached field already serves this
                // instance in the meantime.
                sharedPreferences.edit().putString(CONSENT_DEVICE_UUID, uuid)
                    .apply()
            }
        }
        // Both branches above assign uuid, so the non-null assertion holds here.
        return uuid!!
    }

    /** Evaluated once, when the repository is created */
    val hasTCString: Boolean =
        defaultSharedPreferences.getString(TCF_TC_STRING, null) != null

    var storedVersion: Int
        get() {
            // Returns 0 when no version has been stored yet.
            return sharedPreferences.getInt(CONSENT_LIB_VERSION, 0)
        }
        set(newVersion) {
            sharedPreferences.edit().putInt(CONSENT_LIB_VERSION, newVersion).apply()
        }

    var trackerConfig: ConsentStoreModel
        get() {
            // Defaults to "{}" when nothing is stored, so the non-null assertion holds and parse
            // receives an empty object; the model is parsed fresh each time, so changes to it are
            // lost unless it is assigned back.
            return sharedPreferences.getString(CONSENT_TRACKER_STORE_KEY, "{}")!!.let {
                ConsentStoreModel.parse(it)
            }
        }
        set(newModel) {
            val json = ConsentStoreModel.stringify(newModel)
            sharedPreferences.edit().putString(CONSENT_TRACKER_STORE_KEY, json).apply()
        }

    /**
     * Removes exactly the keys that save writes, in one editor, so they disappear together.
     */
    fun removeTCF() {
        defaultSharedPreferences.edit()
            .remove(TCF_GDPR_APPLIES)
            .remove(TCF_TC_STRING)
            .remove(TCF_CMP_SDK_ID)
            .remove(TCF_CMP_SDK_VERSION)
            .remove(TCF_POLICY_VERSION)
            .remove(TCF_PUBLISHER_CC)
            .remove(TCF_PURPOSE_ONE_TREATMENT)
            .remove(TCF_USE_NONSTANDARD_STACKS)
            .remove(TCF_VENDOR_CONSENTS)
            .remove(TCF_VENDOR_LEGITIMATE_INTERESTS)
            .remove(TCF_PURPOSE_CONSENTS)
            .remove(TCF_PURPOSE_LEGITIMATE_INTERESTS)
            .remove(TCF_SPECIALFEATURES_OPTINS).apply()
    }

    /**
     * Writes all TCF keys in one batch. gdprApplies is always 1, and each purpose, vendor and
     * special-feature set is converted to its TCF encoding and stored as a binary string.
     */
    fun save(model: TCModel) {
        defaultSharedPreferences.edit()
            .putInt(TCF_GDPR_APPLIES, 1)
            .putString(TCF_TC_STRING, model.toTCString())
            .putInt(TCF_CMP_SDK_ID, model.cmp.id)
            .putInt(TCF_CMP_SDK_VERSION, model.cmp.version)
            .putInt(TCF_POLICY_VERSION, model.globalVendorList.policyVersion.value)
            .putString(TCF_PUBLISHER_CC, model.publisherCC.value)
            .putBoolean(TCF_PURPOSE_ONE_TREATMENT, model.purposeOneTreatment)
            .putBoolean(TCF_USE_NONSTANDARD_STACKS, model.useNonStandardStacks)
            .putString(TCF_VENDOR_CONSENTS, model.vendorsConsent.toTCEncodableVendor().toBinaryString())
            .putString(TCF_VENDOR_LEGITIMATE_INTERESTS, model.vendorsLegitimateInterest.toTCEncodableVendor().toBinaryString())
            .putString(TCF_PURPOSE_CONSENTS, model.purposesConsent.toTCEncodablePurpose().toBinaryString())
            .putString(TCF_PURPOSE_LEGITIMATE_INTERESTS, model.purposesLegitimateInterest.toTCEncodablePurpose().toBinaryString())
            .putString(TCF_SPECIALFEATURES_OPTINS, model.specialFeatureOptIns.toTCEncodableSpecialFeature().toBinaryString())
            .apply()
    }

}
