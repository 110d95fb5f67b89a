/*
 * Activity base that locks the app whenever the lifecycle callbacks report a return to the
 * foreground. The stored lock type picks what happens. A PIN lock always goes through
 * PinLockActivity for a result. A biometric lock either starts LockScreenBiometricsActivity for a
 * result or shows an in-place prompt while hiding mainView. Every path ends in one of the abstract
 * hooks onUnlocked, onLockDenied or onLockReset. While paused, FLAG_SECURE masks the window, and
 * onResume denies the lock if a biometric lock is stored but biometrics are no longer usable.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

/**
 * Base class for the app in order to support the lockscreen functionality.
 * The application class should implement [AppVisibilityListener] in order
 * to provide a LiveData to observe whether the app is visible or not.
 *
 * Use [onUnlocked], [onLockReset] and [onLockDenied] to implement actions that should take place
 * if the lockscreen is successfully unlocked or not
 */
abstract class LockscreenBaseActivity : AppCompatActivity() {

    companion object {

        private const val REQUEST_PROMPT_PINLOCK = 5376
        private const val REQUEST_PROMPT_BIOMETRIC = 3725

    }

    /**
     * When true, biometric locking runs in a separate activity and is reported through
     * onActivityResult, so mainView is not hidden.
     */
    var useBiometricActivity = false

    private lateinit var prefs: LockscreenPreferences

    /**
     * Remembers that onPause set FLAG_SECURE, so onResume clears it even if pauseLockEnabled was
     * switched off in between.
     */
    private var lockedOnPause = false

    var lockEnabled = true
    var pauseLockEnabled = true

    /**
     * mainViewHidden guards against a second hide overwriting savedVisibility with INVISIBLE.
     * Example: a GONE view is saved as GONE and shown as INVISIBLE, then restored to GONE. The
     * flag is set even when mainView is null.
     */
    private var mainViewHidden = false
    private var savedVisibility = View.VISIBLE
    var mainView: View? = null

    /**
     * Bound to lock, so each first delivery of a visible event starts the configured lock.
     */
    private val foregroundObserver = AppVisibilityEventObserver(::lock)

    /**
     * The stored value is used as an ordinal index, so a value outside the enum range throws.
     */
    private val lockscreenType: LockscreenType
        get() = LockscreenType.values()[prefs.getType()]

    abstract fun onUnlocked()

    abstract fun onLockDenied()

    abstract fun onLockReset()

    private fun hideMainView() {
        if(!mainViewHidden)
        {
            mainViewHidden = true
            mainView?.let {
                savedVisibility = it.visibility
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun showMainView() {
        if(mainViewHidden)
        {
            mainViewHidden = false
            mainView?.let { it.visibility = savedVisibility }
        }
    }

    /**
     * Does nothing while lockEnabled is false or the stored type is NONE.
     */
    private fun lock() {
        if (lockEnabled) {
            when (lockscreenType) {
                LockscreenType.NONE -> {
                    // lockscreen is disabled, nothing to do
                }
                LockscreenType.PIN_LOCK -> {
                    startPinLock()
                }
                LockscreenType.BIOMETRIC -> {
                    promptBiometric()
                }
            }
        }
    }

    private fun promptBiometric() {
        if (useBiometricActivity) {
            startActivityForResult(
                Intent(
                    this,
                    LockScreenBiometricsActivity::class.java
                ), REQUEST_PROMPT_BIOMETRIC
            )
        } else {
            // Hides the content before the prompt appears, and each prompt outcome restores it
            // before calling the hook.
            hideMainView()
            val executor = ContextCompat.getMainExecutor(this)
            val biometricPrompt = BiometricPrompt(
                this,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Every error, including a user cancel or negative-button tap, is reported as
                    // denied here.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        showMainView()
                        onLockDenied()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        showMainView()
                        onUnlocked()
                    }
                })

            // The negative button text is set because the allowed authenticators do not include
            // device credential, so the prompt needs its own cancel button.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.applock_prompt_title))
                .setSubtitle(getString(R.string.biometrics_prompt_subtitle))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .setNegativeButtonText(getString(R.string.applock_prompt_negative_btn))
                .build()

            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun startPinLock() {
        startActivityForResult(
            Intent(
                this,
                PinLockActivity::class.java
            ), REQUEST_PROMPT_PINLOCK
        )
    }

    /**
     * Only results from the two lock requests are handled. For example, resultCode -1 (RESULT_OK)
     * unlocks, 1 (RESULT_FIRST_USER) denies, 2 resets, and 0 (RESULT_CANCELED) falls through to
     * denied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PROMPT_PINLOCK || requestCode == REQUEST_PROMPT_BIOMETRIC) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    onUnlocked()
                }
                Activity.RESULT_FIRST_USER -> {
                    // lock was denied
                    onLockDenied()
                }
                2 -> {
                    // reset callback
                    onLockReset()
                }
                else -> { // any other result is treated as denied
                    onLockDenied()
                }
            }
        }
    }

    /**
     * prefs must exist before observing, because registering the observer can lead to lock, which
     * reads the lock type. Observation is tied to this activity's lifecycle, so it stops when the
     * activity is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs =
            LockscreenPreferences(
                this.applicationContext
            )
        // If an earlier activity already consumed the current event, the value replayed to this
        // observer does nothing.
        if (application is AppVisibilityListener) {
            (application as AppVisibilityListener).visibilityEvents.observe(this, foregroundObserver)
        } else {
            throw IllegalStateException("Application does not implement OnAppInForegroundLiveDataProvider")
        }
    }

    override fun onPause() {

        // FLAG_SECURE is set before super.onPause, so content is already masked when the system
        // captures the paused window. It is only set when a lock type other than NONE is stored.
        if (pauseLockEnabled) {
            if (prefs.getType() != LockscreenType.NONE.ordinal) {
                lockedOnPause = true
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (pauseLockEnabled || lockedOnPause) {
            lockedOnPause = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Runs on every resume. If biometrics were disabled or un-enrolled while BIOMETRIC stays
        // stored, onLockDenied fires each time, because no prompt could succeed.
        if (prefs.getType() == LockscreenType.BIOMETRIC.ordinal && LockscreenHelper.getBiometricsAvailability(
                this
            ) != BiometricsAvailability.AVAILABLE
        ) {
            onLockDenied()
        }
    }

}
