/*
 * Builds one composable lambda that stacks example text boxes in a column with horizontal margin
 * and fixed spacing from the app dimensions. Only the first, editable box holds state: a
 * remembered string is read through readText and shown. Each edit goes through onValueChange to
 * onTextChanged and then writeText, which stores the new value in that state. The other boxes get
 * fixed arguments and keep no state of their own.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.views.extensions.buildStyledText

// reads text from the text field
private fun readText(state: MutableState<String>) = state.value

// writes text to the text field
private fun writeText(state: MutableState<String>, text: String) {
    // Assigning the state's value is what makes composables that read it recompose with the new
    // text.
    state.value = text
}

/**
 * Forwards each edit to writeText unchanged, so the box shows exactly what was typed.
 */
private fun onTextChanged(state: MutableState<String>, text: String) {
    writeText(state, text)
}

/**
 * Holds the content lambda so the same instance is returned on every call of previewContent.
 */
internal object ComposableSingletonsTextBoxKt {
    /**
     * As a JvmField on an object, Java code sees this as a plain static field, and being var it
     * can be reassigned.
     */
    @JvmField
    var contentLambda: @Composable () -> Unit =
        @Composable {
            // The column's padding and spacing come from LocalAppDimens.current, so they follow
            // whatever dimensions are provided at the call site.
            Column(
                Modifier.padding(horizontal = LocalAppDimens.current.margin),
                Arrangement.spacedBy(LocalAppDimens.current.spacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // simple editable text box
                val text = remember {
                    // Starts empty, and remember keeps this state across recompositions instead of
                    // resetting it to an empty string.
                    mutableStateOf("")
                }
                // Reading the value here during composition ties this column to the state, so each
                // write triggers a recomposition that passes the new text below.
                val string = readText(text)
                // Typing "a" calls onValueChange with "a", which is stored in the state, read back
                // as string, and passed in as inputText.
                editableTextBox(
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions(
                        onNext = {
                        },
                    ),
                    inputText = string,
                    onValueChange = {
                        onTextChanged(text, it)
                    },
                    tag = "email",
                )

                // text box with title text and arrow
                textBoxWithArrowAndTitle(text = AnnotatedString("test"))
                // Same composable as the line above, now also given a subtitle.
                textBoxWithArrowAndTitle(
                    text = AnnotatedString("title"),
                    subtitle = "subtitle",
                )

                // simple text box with arrow
                textBoxWithArrow(
                    text = "Text box with action",
                )

                // text box with annotation text and arrow
                textBoxWithArrow(
                    text = "Text box with action",
                    annotation = "Annotation",
                )

                // enabled text box with arrow
                textBoxWithArrow(
                    text = "Text box with action",
                    isEnabled = true,
                )

                // error text box
                errorTextBox(errorText = "Error")
                // Identical to the call above except that isEnabled is set to false.
                errorTextBox(errorText = "Error", isEnabled = false)

                // basic highlighted text box
                highlightedTextBox(text = "This is an important message")

                // basic highlighted teaser box with styled messaged
                highlightedTeaserBox(
                    paddingValues = PaddingValues(vertical = LocalAppDimens.current.margin),
                    messageText = buildStyledText(
                        Pair("This is a ", null),
                        Pair("very important message", SpanStyle(fontWeight = FontWeight.Bold)),
                    ),
                    textStyle = MaterialTheme.typography.body1,
                )
            }
        }

    /**
     * Returns whatever contentLambda holds at call time.
     */
    fun previewContent(): @Composable () -> Unit = contentLambda
}
