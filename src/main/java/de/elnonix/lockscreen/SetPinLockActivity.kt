/*
 * Lets the user choose a new PIN by typing it twice. It reads the code length and try count from
 * intent extras (defaults 4 and 3), creates a SetPinLockActivityViewModel with them and binds it
 * to the layout. Keyboard presses go straight to the view model. The activity only reacts to its
 * LiveData: the entered code drives the filled dots, and the match result either finishes with
 * RESULT_OK or shows a mismatch snackbar. During the repeat step, back returns to the first entry
 * instead of leaving.
 */
package de.elnonix.lockscreen

import android.app.Activity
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar

import de.elnonix.lockscreen.customviews.DotView
import de.elnonix.lockscreen.customviews.KeyboardView
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBinding

class SetPinLockActivity : AppCompatActivity() {

    /**
     * Filled from resources in onCreate, before the match observer can fire.
     */
    private var errorMessage: String = ""
    private lateinit var viewModel: SetPinLockActivityViewModel
    private lateinit var keyboardView: KeyboardView
    private lateinit var dotView: DotView
    private lateinit var titleView: TextView
    private lateinit var headerText: TextView

    override fun onBackPressed() {
        // In REPEAT, back discards the first code and starts over at ENTER; in ENTER it leaves
        // normally.
        if (viewModel.getState().value == SetPinLockActivityViewModel.State.REPEAT)
            viewModel.reset()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySetPinLockBinding>(this, R.layout.activity_set_pin_lock)
        val codeLength = intent.getIntExtra(KEY_CODE_LENGTH, 4)
        val tries = intent.getIntExtra(KEY_TRIES, 3)
        val prefs = LockscreenPreferences(this)

        // A plain class built in every onCreate, so recreating the activity starts the entry over
        // at ENTER.
        viewModel = SetPinLockActivityViewModel(codeLength, tries, prefs)
        binding.setViewModel(viewModel)
        binding.setOnBackPressed(View.OnClickListener { onBackPressed() })

        // Needed so LiveData used in the binding expressions updates the views.
        binding.lifecycleOwner = this

        lockOrientation()
        configureStatusBar()
        applyNavigationBarColor()

        keyboardView = binding.keyboardView
        dotView = binding.dotView
        // The dot count must equal the view model's codeLength so that a full code fills every
        // dot.
        dotView.numDots = codeLength

        titleView = binding.titleView
        headerText = binding.subtitleView

        errorMessage = getString(R.string.applock_pins_do_not_match)

        keyboardView.onNumberKeyPressedListener = { viewModel.onKeyPressed(it) }

        viewModel.getEnteredCode().observe(this, Observer {
            dotView.setNumDotsFilled(it.length)
        })

        // True arrives only after the view model has saved the new PIN; false comes just before
        // its reset.
        viewModel.getMatchResult().observe(this, Observer {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showSnackbar(errorMessage)
            }
        })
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
     * Does nothing if main_layout is absent; otherwise it recolours the snackbar like
     * PinLockActivity does.
     */
    private fun showSnackbar(message: String) {
        findViewById<ConstraintLayout>(R.id.main_layout)?.let { root ->
            Snackbar.make(root, message, Snackbar.LENGTH_SHORT).apply {
                setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(ContextCompat.getColor(this@SetPinLockActivity, R.color.snackbar_text))
                view.setBackgroundColor(ContextCompat.getColor(this@SetPinLockActivity, R.color.snackbar_background))
            }.show()
        }
    }

    companion object {
        private const val KEY_CODE_LENGTH = "pinlock.codelength"
        private const val KEY_TRIES = "pinlock.tries"

        /**
         * Both extras are optional; missing ones default to length 4 and 3 tries in onCreate.
         */
        fun createIntent(context: Context, codeLength: Int, tries: Int): Intent {
            val intent = Intent(context, SetPinLockActivity::class.java)
            intent.putExtra(KEY_CODE_LENGTH, codeLength)
            intent.putExtra(KEY_TRIES, tries)
            return intent
        }
    }
}
