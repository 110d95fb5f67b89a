package de.elnonix.lockscreen

import androidx.lifecycle.LiveData

/**
 * Manager interface for setting and retrieving lockscreen specific data.
 */
interface LockscreenManager {

    /**
     * Disables the current lockscreen and clears the stored code.
     */
    fun disableLockscreen()

    /**
     * Active lockscreen type
     */
    fun getLockscreenType(): LockscreenType

    /**
     * LiveData for active lockscreen type
     */
    fun getLockscreenTypeLiveData(): LiveData<LockscreenType>

    /**
     * Availibility of biometric authentication of the device. This is not necessarily
     * related to the only active lockscreen.
     */
    fun getBiometricsAvailability(): BiometricsAvailability

    /**
     * Availibility of biometric authentication of the device. This is not necessarily
     * related to the only active lockscreen.
     */
    fun getBiometricsAvailabilityLiveData(): LiveData<BiometricsAvailability>

    /**
     * Refreshes availability of biometrics on the device
     */
    fun refreshBiometricsAvailability()

    /**
     * Enables biometrics lock if available
     */
    fun enableBiometricLock()

}
