/*
 * Stateless entry points for lock-related screens and biometric checks. Every biometric call is
 * limited to BIOMETRIC_WEAK, so enrollment, availability and prompting all use the same
 * authenticator class. Callbacks from showBiometricPrompt run on the main thread through the main
 * executor. The PIN intent builders only forward their arguments to the PIN activities.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Helper for creating lockscreen intents
 */
object LockscreenHelper {

    /**
     * Opens the system enrollment screen for the same authenticator class that the prompts and
     * availability checks use.
     */
    fun createBiometricEnrollIntent(): Intent {
        return Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
        }
    }

    /**
     * Only a missing enrollment is told apart from other states. Results such as no hardware or
     * hardware unavailable all map to NOT_AVAILABLE. LockscreenManagerImpl repeats this mapping.
     */
    fun getBiometricsAvailability(context: Context): BiometricsAvailability {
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

    fun createPinLockIntent(activity: Activity, allowBack: Boolean): Intent {
        return PinLockActivity.createIntent(activity, allowBack)
    }

    fun createSetPinLockIntent(
        activity: Activity,
        codeLength: Int,
        tries: Int
    ): Intent {
        return SetPinLockActivity.createIntent(
            activity,
            codeLength,
            tries
        )
    }

    /**
     * A null title or subtitle falls back to the string resources. The prompt attaches to the
     * given FragmentActivity, so it is created and shown here in one call.
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        successCallback: () -> Unit,
        failedCallback: (Boolean) -> Unit,
        title: String? = null,
        subtitle: String? = null
    ) {
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Passes false for a user cancel or negative-button tap and true for any other
                    // error. For example, a lockout error yields true.
                    failedCallback(
                        errorCode != BiometricPrompt.ERROR_USER_CANCELED
                                && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                    )
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    successCallback()
                }
            })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                title
                    ?: activity.getString(R.string.applock_prompt_title)
            )
            .setSubtitle(
                subtitle
                    ?: activity.getString(R.string.biometrics_prompt_subtitle)
            )
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setNegativeButtonText(
                activity.getString(R.string.biometrics_prompt_negative_btn)
            )
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

}
