/*
 * Shows the biometric prompt from its own onCreate and reports the outcome as an activity result,
 * then finishes in every case. A success gives RESULT_OK. A user cancel or negative-button tap
 * gives RESULT_FIRST_USER, and any other error gives RESULT_CANCELED; LockscreenBaseActivity
 * treats both failure results as denied.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class LockScreenBiometricsActivity : AppCompatActivity() {

    private fun applyNavigationBarColor() {
        window.navigationBarColor = ContextCompat.getColor(
            this,
            R.color.lockscreen_navigation_bar
        )
    }

    private fun applyStatusBarColor() {
        // A status bar colour only takes effect when the translucent-status flag is off and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.lockscreen_status_bar
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_screen_biometrics)
        applyStatusBarColor()
        applyNavigationBarColor()
        LockscreenHelper.showBiometricPrompt(this, {
            setResult(Activity.RESULT_OK)
            finish()
        }, {
            setResult(if (it) Activity.RESULT_CANCELED else Activity.RESULT_FIRST_USER)
            finish()
        })
    }

}
