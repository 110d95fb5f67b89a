/*
 * Checks, under Robolectric with a plain Application, how the app's Compose widgets expose their
 * state through semantics rather than looks: error text boxes, the password strength hint, and
 * buttons that are busy or disabled. Each test composes its widgets inside AppTheme and keeps
 * their inputs in mutableStateOf variables. It changes those variables between assertions, so the
 * widgets recompose and the next finder sees the new state. The matcher fields are built once and
 * shared by the tests.
 */
package de.elnonix.flex.compose

import android.app.Application
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.IconifiedButton
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.funk.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetRulesTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Matches an indeterminate progress indicator, meaning any node whose progress range info is
     * Indeterminate; used for the buttons' busy spinner.
     */
    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
    /**
     * keyIsDefined passes whenever the property is set at all, whatever its value; EditableText is
     * what tells a text field apart from plain Text.
     */
    private val isEditable = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
    /**
     * Holds for any node that reports an error, whatever the message.
     */
    private val hasError = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

    @Test
    fun textBoxesShowTheirErrorState() {
        // Kept as state so that setting it after setContent recomposes EditableTextBox; this shows
        // the box follows isFieldError and not just its first value.
        var fieldError by mutableStateOf(false)
        compose.setContent {
            AppTheme {
                ErrorTextBox(hasError = true, text = "Pflichtfeld")
                ErrorTextBox(hasError = false, text = "Hinweis")
                EditableTextBox(
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions.Default,
                    label = "E-Mail",
                    text = "a@b",
                    onTextChanged = {},
                    isFieldError = fieldError,
                )
            }
        }
        // with an error the message stands in a field, without one as plain text
        compose.onNodeWithText("Pflichtfeld").assert(isEditable)
        // The negated matcher passes when the node has no EditableText key at all.
        compose.onNodeWithText("Hinweis").assert(!isEditable)
        compose.onNodeWithText("a@b").assert(!hasError)
        // Set after the first assertion, so the same node is checked without an error and then
        // with one.
        fieldError = true
        compose.onNodeWithText("a@b").assert(hasError)
    }

    @Test
    fun passwordStrengthHintFollowsTheValidatorsRules() {
        val validator = PasswordValidator()
        var password by mutableStateOf("")
        // validate(password) runs inside the composition, so each assignment to password validates
        // again and hands fresh characteristics to the hint.
        compose.setContent { AppTheme { PasswordStrengthHint(characteristics = validator.validate(password)) } }
        // Expected texts are read from the string resources, so the test does not depend on their
        // wording.
        val app = RuntimeEnvironment.getApplication()
        val label = app.getString(R.string.password_strength_text)
        val strong = app.getString(R.string.password_strength_high)
        val weak = app.getString(R.string.password_strength_low)

        // nothing entered: the conditions only, no strength
        compose.onNodeWithText(label).assertDoesNotExist()
        // Eight lowercase letters: the length is enough, yet the hint still shows the weak label.
        password = "abcdefgh" // long enough, but no capital letter and no digit
        compose.onNodeWithText(weak).assertExists()
        // Adding a capital and a digit at the same length of 8 switches the hint to strong.
        password = "Abcdefg1"
        compose.onNodeWithText(strong).assertExists()
        compose.onNodeWithText(weak).assertDoesNotExist()
        // Seven characters with a capital and a digit fall back to weak, which puts the length
        // limit the hint follows between 7 and 8.
        password = "Abcdef1" // one character short
        compose.onNodeWithText(weak).assertExists()
    }

    @Test
    fun buttonsIgnoreTapsWhileBusyOrDisabled() {
        // Counts onClick calls from both buttons. Every later check expects exactly the one tap
        // made while the button was enabled and not busy.
        var clicks = 0
        var busy by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        compose.setContent {
            AppTheme {
                GradientGlowButton(isBusy = busy, isEnabled = enabled, text = "Weiter", onClick = { clicks++ })
                // Disabled and loading from the start; its tap at 233 and the spinner check at 234
                // rely on both flags being set.
                IconifiedButton(enabled = false, loading = true, icon = R.drawable.ic_account, onClick = { clicks++ }, text = "Konto")
            }
        }
        compose.onNodeWithText("Weiter").assertIsEnabled().performClick()
        assertEquals(1, clicks)

        enabled = false
        // performClick still sends the touch to a disabled node; the count staying at 1, checked
        // at 241, is what shows the tap was ignored.
        compose.onNodeWithText("Weiter").assertIsNotEnabled().performClick()
        // a disabled icon button shows no spinner even while loading and takes no taps
        compose.onNodeWithText("Konto").performClick()
        // No spinner exists anywhere: the icon button is loading but disabled, and the other
        // button is not busy yet.
        compose.onNode(spinner).assertDoesNotExist()

        // Enabled is restored before busy is set, so busy alone accounts for the disabled state
        // checked next.
        enabled = true
        busy = true
        // busy: the spinner replaces the text and the button is disabled
        compose.onNodeWithText("Weiter").assertDoesNotExist()
        // While busy the button has no text, so it is found as the clickable node holding the
        // spinner.
        compose.onNode(hasClickAction() and hasAnyDescendant(spinner)).assertIsNotEnabled().performClick()
        // Still 1, so neither the disabled tap, the icon-button tap nor the busy tap reached
        // onClick.
        assertEquals(1, clicks)
    }
}
