/*
 * Reads and changes the stored lock type through LockscreenPreferences, which store the type as an
 * enum ordinal. It also reports biometric availability both directly and through a LiveData that
 * is refreshed on request. The held context is used both for preferences and for BiometricManager
 * lookups.
 */
package de.elnonix.lockscreen

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LockscreenManagerImpl(private val context: Context) : LockscreenManager {

    private val preferences = LockscreenPreferences(context)

    private val biometricsAvailabilityData = MutableLiveData<BiometricsAvailability>()

    /**
     * Stores NONE and clears the stored code, so a later PIN lock needs a new code.
     */
    override fun disableLockscreen() {
        preferences.setType(LockscreenType.NONE.ordinal)
        preferences.clearCode()
    }

    /**
     * The stored ordinal indexes the enum values, so an out-of-range value throws.
     */
    override fun getLockscreenType(): LockscreenType {
        val type = preferences.getType()
        return LockscreenType.values()[type]
    }

    override fun getLockscreenTypeLiveData(): LiveData<LockscreenType> {
        return preferences.getTypeLiveData()
    }

    override fun getBiometricsAvailability(): BiometricsAvailability {
        val biometricManager = BiometricManager.from(context)
        return when (biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                BiometricsAvailability.AVAILABLE
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                BiometricsAvailability.NOT_ENROLLED
            }
            else -> {
                BiometricsAvailability.NOT_AVAILABLE
            }
        }
    }

    /**
     * Each call queues a fresh check, but postValue applies it later on the main thread. The
     * returned LiveData may therefore still hold an old value or none at all when it is returned.
     */
    override fun getBiometricsAvailabilityLiveData(): LiveData<BiometricsAvailability> {
        refreshBiometricsAvailability()
        return biometricsAvailabilityData
    }

    override fun refreshBiometricsAvailability() {
        biometricsAvailabilityData.postValue(getBiometricsAvailability())
    }

    /**
     * When biometrics are not AVAILABLE, the stored type is left unchanged and nothing signals the
     * refusal.
     */
    override fun enableBiometricLock() {
        if (getBiometricsAvailability() == BiometricsAvailability.AVAILABLE) {
            preferences.setType(LockscreenType.BIOMETRIC.ordinal)
        }
    }

}
