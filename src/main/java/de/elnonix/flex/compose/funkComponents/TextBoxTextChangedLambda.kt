/*
 * A callable object that passes each new text, together with its held state, to
 * TextBoxLambda1.setText.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.MutableState

internal class TextBoxTextChangedLambda(
    val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        TextBoxLambda1.setText(state, text)
    }
}
