/*
 * Names the private preference file and its keys, plus the IAB TCF keys in the default
 * preferences, for LocalRepository to use. JvmName fixes the Java facade class that holds these
 * constants.
 */
@file:JvmName("LocalRepositoryKt")

package de.elnonix.consent.domain

/** Store for tracker configurations */
internal const val CONSENT_TRACKER_STORE = "FreenetConsentTracker"

/** Stored key for serialized tracker configurations */
internal const val CONSENT_TRACKER_STORE_KEY = "ConsentTracker"

/**
 * Both vendor lists are stored as JSON strings under these two separate keys.
 */
internal const val CONSENT_LAST_SAVED_VENDOR_LIST = "LastSavedVendorList"
internal const val CONSENT_CURRENT_VENDOR_LIST = "CurrentVendorList"

internal const val CONSENT_LIB_VERSION = "LibVersion"
internal const val CONSENT_DEVICE_UUID = "DeviceUUID"


/**
 * IAB TCF keys in the default shared preferences
 */
internal const val TCF_GDPR_APPLIES = "IABTCF_gdprApplies"
/**
 * hasTCString checks only whether this key exists, and does so once.
 */
internal const val TCF_TC_STRING = "IABTCF_TCString"

internal const val TCF_CMP_SDK_ID = "IABTCF_CmpSdkID"
internal const val TCF_CMP_SDK_VERSION = "IABTCF_CmpSdkVersion"
internal const val TCF_POLICY_VERSION = "IABTCF_PolicyVersion"
internal const val TCF_PUBLISHER_CC = "IABTCF_PublisherCC"

internal const val TCF_PURPOSE_ONE_TREATMENT = "IABTCF_PurposeOneTreatment"
internal const val TCF_USE_NONSTANDARD_STACKS = "IABTCF_UseNonStandardStacks"

internal const val TCF_VENDOR_CONSENTS = "IABTCF_VendorConsents"
internal const val TCF_VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests"

internal const val TCF_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
internal const val TCF_PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests"

internal const val TCF_SPECIALFEATURES_OPTINS = "IABTCF_SpecialFeaturesOptIns"
