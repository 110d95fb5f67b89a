/*
 * Derives boolean flags about the app lock from the lock type and biometrics availability that
 * LockscreenManager exposes as LiveData. Plain flags map the type stream directly, while the three
 * MediatorLiveData flags register their sources during construction. On each emission from any
 * source, the handler ignores the emitted value and re-reads both the current type and the current
 * availability through the manager's getters. Each flag is therefore recomputed from the manager's
 * present state, whichever source fired.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import de.elnonix.lockscreen.BiometricsAvailability
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.lockscreen.LockscreenType

class SetAppLockViewModel(
    private val lockscreenManager: LockscreenManager
) : ViewModel() {

    /**
     * True only when the type is NONE; map re-evaluates on every type emission.
     */
    private val isLockNone: LiveData<Boolean> =
        lockscreenManager.getLockscreenTypeLiveData().map {
            it == LockscreenType.NONE
        }
    /**
     * True only for PIN_LOCK; isPinLockType below holds the same mapping.
     */
    private val isPinLock: LiveData<Boolean> =
        lockscreenManager.getLockscreenTypeLiveData().map {
            it == LockscreenType.PIN_LOCK
        }
    private val isPinLockType: LiveData<Boolean> =
        lockscreenManager.getLockscreenTypeLiveData().map {
            it == LockscreenType.PIN_LOCK
        }

    /**
     * True when the manager currently reports BIOMETRIC; it is refreshed on type changes only.
     */
    private val biometricSelected: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(lockscreenManager.getLockscreenTypeLiveData()) {
                onTypeChangedBiometric(this, this@SetAppLockViewModel, it)
            }
        }

    /**
     * Listens to both streams so the flag follows changes in either availability or lock type.
     */
    private val biometricEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(lockscreenManager.getBiometricsAvailabilityLiveData()) {
                onAvailabilityChangedEnabled(this@SetAppLockViewModel, this, it)
            }
            addSource(lockscreenManager.getLockscreenTypeLiveData()) {
                onTypeChangedEnabled(this@SetAppLockViewModel, this, it)
            }
        }

    /**
     * Also fed by both streams, because the result depends on availability and type together.
     */
    private val biometricEnrollPrompt: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(lockscreenManager.getBiometricsAvailabilityLiveData()) {
                onAvailabilityChangedPrompt(this@SetAppLockViewModel, this, it)
            }
            addSource(lockscreenManager.getLockscreenTypeLiveData()) {
                onTypeChangedPrompt(this@SetAppLockViewModel, this, it)
            }
        }


    /**
     * The emitted type is ignored; updateBiometricSelected re-reads
     * lockscreenManager.getLockscreenType().
     */
    private fun onTypeChangedBiometric(
        data: MediatorLiveData<Boolean>,
        model: SetAppLockViewModel,
        type: LockscreenType
    ) = updateBiometricSelected(data, model)

    private fun updateBiometricSelected(
        data: MediatorLiveData<Boolean>,
        model: SetAppLockViewModel
    ) {
        // Reads the getter rather than the emitted type, so the value matches what the manager
        // reports at call time.
        data.value = model.lockscreenManager.getLockscreenType() == LockscreenType.BIOMETRIC
    }

    private fun onAvailabilityChangedEnabled(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>,
        it: BiometricsAvailability
    ) = updateBiometricEnabled(model, data)

    private fun onTypeChangedEnabled(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>,
        type: LockscreenType
    ) = updateBiometricEnabled(model, data)

    private fun updateBiometricEnabled(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>
    ) {
        val availability = model.lockscreenManager.getBiometricsAvailability()
        val type = model.lockscreenManager.getLockscreenType()

        // For example, AVAILABLE with NONE gives true, AVAILABLE with PIN_LOCK gives false, and
        // any other availability gives false whatever the type.
        data.value =
            availability == BiometricsAvailability.AVAILABLE && type != LockscreenType.PIN_LOCK
    }

    private fun onAvailabilityChangedPrompt(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>,
        it: BiometricsAvailability
    ) = updatePromptVisible(model, data)

    private fun onTypeChangedPrompt(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>,
        type: LockscreenType
    ) = updatePromptVisible(model, data)

    private fun updatePromptVisible(
        model: SetAppLockViewModel,
        data: MediatorLiveData<Boolean>
    ) {
        val availability = model.lockscreenManager.getBiometricsAvailability()
        val type = model.lockscreenManager.getLockscreenType()

        // For example, NOT_ENROLLED with NONE gives true; once the type becomes PIN_LOCK or
        // BIOMETRIC, or availability changes, it drops to false.
        data.value = availability == BiometricsAvailability.NOT_ENROLLED &&
                type == LockscreenType.NONE
    }

}
