/*
 * Builds a numeric keypad from an inflated layout and forwards each press to a single callback as
 * an integer. Each digit button is stored at the list index equal to its digit. That index picks
 * the button's label and is also the value passed to onNumberKeyPressedListener.
 */
package de.elnonix.lockscreen.customviews

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout

import de.elnonix.lockscreen.R

class KeyboardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val buttons: List<Button>

    init {
        View.inflate(context, R.layout.view_keyboard, this)

        buttons = listOf(
            findViewById(R.id.button_0),
            findViewById(R.id.button_1),
            findViewById(R.id.button_2),
            findViewById(R.id.button_3),
            findViewById(R.id.button_4),
            findViewById(R.id.button_5),
            findViewById(R.id.button_6),
            findViewById(R.id.button_7),
            findViewById(R.id.button_8),
            findViewById(R.id.button_9),
        )

        updateButtonLabels()
        setListeners()
    }

    /**
     * Read at click time, so it can be assigned any time after construction; while it is null,
     * presses are ignored.
     */
    var onNumberKeyPressedListener: ((number: Int) -> Unit)? = null

    private fun buildSpannedLabel(number: String, letters: String): Spannable {
        val numberAndLettersString = "$number   $letters"

        val numberAndLetters = SpannableString(numberAndLettersString)
        // The smaller size starts right after the digit, so for "2   ABC" characters 1 to 7, the
        // spaces and the letters, are drawn at 35 percent.
        numberAndLetters.setSpan(RelativeSizeSpan(0.35f), number.length, numberAndLettersString.length, 0)

        return numberAndLetters
    }

    private fun updateButtonLabels() {
        buttons.onEachIndexed { idx, button ->
            button.setText(
                when(idx) {
                    // Keys 0 and 1 carry only blank text after the digit, and the span shrinks
                    // that text too.
                    0 -> buildSpannedLabel("0", "   " )
                    1 -> buildSpannedLabel("1", "   " )
                    2 -> buildSpannedLabel("2", "ABC" )
                    3 -> buildSpannedLabel("3", "DEF" )
                    4 -> buildSpannedLabel("4", "GHI" )
                    5 -> buildSpannedLabel("5", "JKL" )
                    6 -> buildSpannedLabel("6", "MNO" )
                    7 -> buildSpannedLabel("7", "PQRS" )
                    8 -> buildSpannedLabel("8", "TUV" )
                    9 -> buildSpannedLabel("9", "WXYZ" )
                    else -> ""
                }
            )
        }
    }

    private fun setListeners() {
        buttons.onEachIndexed { idx, button ->
            button.setOnClickListener {
                // idx is the list position, which equals the digit shown on the button.
                onNumberKeyPressedListener?.let { it(idx) }
            }
        }

        // The delete key reports -1 instead of a digit.
        findViewById<ImageButton>(R.id.button_delete).setOnClickListener {
            onNumberKeyPressedListener?.let { it(-1) }
        }
    }
}
