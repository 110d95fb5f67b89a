/*
 * Shows a PIN prompt and checks the digits against the code saved in LockscreenPreferences.
 * KeyboardView presses go to onKeyPressed, which builds enteredCode up to the saved code's length,
 * updates the dots, and calls checkCode once it is full. A match restores the try counter and
 * finishes with RESULT_OK. A miss lowers the stored try count, and when no tries remain
 * resetAndFinish clears the code and sets the type to NONE. If no PIN lock is configured, onCreate
 * finishes at once with RESULT_OK.
 */
package de.elnonix.lockscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import de.elnonix.lockscreen.customviews.DotView
import de.elnonix.lockscreen.customviews.KeyboardView

class PinLockActivity : AppCompatActivity() {

    private lateinit var prefs: LockscreenPreferences
    private lateinit var keyboardView: KeyboardView
    private lateinit var dotView: DotView
    /**
     * Taken from the intent extra: when true, back returns RESULT_FIRST_USER and the logout button
     * is hidden.
     */
    private var allowBack = false
    private var savedCode = ""
    private var enteredCode = ""

    /**
     * Digits beyond the saved length are ignored, and backspace on an empty entry does nothing.
     * For example, with saved "1234", pressing 1, 2, 3, 4 runs checkCode on the fourth key.
     */
    private fun onKeyPressed(key: Int) {
        // -1 is sent by the backspace key
        if (key == -1) {
            if (enteredCode.isNotEmpty()) {
                enteredCode = enteredCode.dropLast(1)
            }
        } else if (enteredCode.length < savedCode.length) {
            enteredCode += "$key"
        }

        dotView.setNumDotsFilled(enteredCode.length)

        if (enteredCode.length == savedCode.length) {
            checkCode()
        }
    }

    fun logout(view: View) {
        resetAndFinish(true)
    }

    /**
     * Back is swallowed entirely unless allowBack was set.
     */
    override fun onBackPressed() {
        if (allowBack) {
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_lock)

        prefs = LockscreenPreferences(this)

        keyboardView = findViewById(R.id.keyboard_view)
        dotView = findViewById(R.id.dots_view)

        allowBack = intent?.getBooleanExtra(KEY_ALLOW_BACK, false) ?: false
        if (allowBack) {
            findViewById<TextView>(R.id.toolbar_btn_logout).visibility = View.GONE
        }

        lockOrientation()
        configureStatusBar()
        applyNavigationBarColor()

        // Tries already used up before this screen opened lead straight to a reset, without
        // showing a prompt.
        if (prefs.getTries() <= 0) {
            resetAndFinish()
            return
        }

        val storedCode = prefs.getCode()
        // With no PIN type or no stored code there is nothing to check, so the caller is let
        // through.
        if (prefs.getType() != LockscreenType.PIN_LOCK.ordinal || storedCode.isNullOrEmpty()) {
            setResult(RESULT_OK)
            finish()
        } else {
            savedCode = storedCode
            dotView.numDots = savedCode.length
            // The key listener is attached only on this path, so the keyboard stays inert when the
            // activity is finishing.
            keyboardView.onNumberKeyPressedListener = this::onKeyPressed
        }
    }

    private fun checkCode() {
        if (enteredCode == savedCode) {
            // A correct entry refills the counter to the maximum.
            prefs.setTries(prefs.getMaxTries())
            setResult(RESULT_OK)
            finish()
        } else {
            // For example, stored tries 3 becomes 2, which shows a two-tries-left message, saves 2
            // and clears the dots; at stored 1 the result is 0, which resets.
            val tries = prefs.getTries() - 1
            if (tries > 0) {
                val message = this.resources.getQuantityString(R.plurals.tries_left, tries, tries)
                showSnackbar(message)
                prefs.setTries(tries)
                dotView.setNumDotsFilled(0)
                enteredCode = ""
            } else {
                resetAndFinish()
            }
        }
    }

    /**
     * Clears the lock entirely: tries go back to the maximum, the code is removed and the type
     * becomes NONE, then the activity finishes with result 2 for logout and RESULT_CANCELED
     * otherwise.
     */
    private fun resetAndFinish(userRequested: Boolean = false) {
        prefs.setTries(prefs.getMaxTries())
        prefs.clearCode()
        prefs.setType(LockscreenType.NONE.ordinal)
        // 2 marks a reset started through logout
        setResult(if (userRequested) 2 else RESULT_CANCELED)
        finish()
    }

    private fun applyNavigationBarColor() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.navigation_bar)
    }

    private fun lockOrientation() {
        if (resources.getBoolean(R.bool.portrait_only))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun configureStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)
    }

    /**
     * Shows nothing if root_layout is not in the layout; otherwise it recolours the text and
     * background from app colours.
     */
    private fun showSnackbar(message: String) {
        findViewById<ConstraintLayout>(R.id.root_layout)?.let { root ->
            Snackbar.make(root, message, Snackbar.LENGTH_SHORT).apply {
                setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(ContextCompat.getColor(this@PinLockActivity, R.color.snackbar_text))
                view.setBackgroundColor(ContextCompat.getColor(this@PinLockActivity, R.color.snackbar_background))
            }.show()
        }
    }

    companion object {
        private const val KEY_ALLOW_BACK = "pinlock.allowback"

        fun createIntent(context: Context, allowBack: Boolean): Intent {
            val intent = Intent(context, PinLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(KEY_ALLOW_BACK, allowBack)
            return intent
        }
    }
}
