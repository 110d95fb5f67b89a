package de.elnonix.lockscreen

/**
 * Availability of biometric authentication on this device
 */
enum class BiometricsAvailability {
    AVAILABLE,
    /**
     * Covers every canAuthenticate result other than success and none enrolled.
     */
    NOT_AVAILABLE,
    /**
     * No fingerprint enrolled or no face id of this user
     */
    NOT_ENROLLED
}
