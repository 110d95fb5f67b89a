/*
 * Shows the password-reset confirmation step, where the user enters a numeric code and a new
 * password. The stateful screen gets its view model from Koin and collects its state. It also
 * listens to the view model's resetSuccess stream, and each emission opens a dialog. The stateless
 * content draws the fields, the error, the strength hint, the submit button and the dialog from
 * plain parameters, and reports input back through callbacks. Confirming the dialog first hides it
 * and then advances the navigation flow, so the next step only comes after the user acknowledges
 * the reset. The previews render the content with fixed values.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.PasswordTextBox
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordConfirmationViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.funk.R

import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that connects the view model's state and events to the stateless content.
 */
@Composable
fun ForgotPasswordConfirmationScreen() {
    val navigationAccess = LocalNavigationAccess.current

    // Koin supplies the view model, and collectAsState recomposes this screen whenever the view
    // model emits a new state.
    val viewModel = koinViewModel<ForgotPasswordConfirmationViewModel>()
    val state by viewModel.state.collectAsState()
    // Dialog visibility lives here rather than in the view model state, so only resetSuccess
    // events and the OK callback change it.
    var dialogVisible by remember { mutableStateOf(false) }

    // The Unit key starts this effect once when the screen enters composition and cancels it when
    // the screen leaves; collect suspends for that whole time, so every success event sets the
    // dialog visible.
    LaunchedEffect(Unit) {
        viewModel.resetSuccess.collect {
            dialogVisible = true
        }
    }

    // Reports the screen under the passwordReset name each time this composable is shown.
    de.elnonix.flex.compose.tracking.TrackScreen(ScreenName.passwordReset)

    // Two cases hide the error box: no error at all, or an error whose message is null, because
    // both pass null here.
    ForgotPasswordConfirmationContent(
        onPasswordChanged = { viewModel.onPasswordChange(it) },
        onContinuePasswordReset = { viewModel.continuePasswordReset() },
        password = state.password,
        passcode = state.passcode,
        isLoading = state.isLoading,
        isValid = state.isValid,
        passwordCharacteristics = state.characteristics,
        errorMessage = state.error?.message,
        onDialogOkClicked = {
            dialogVisible = false
            navigationAccess.advanceFlow()
        },
        showDialog = dialogVisible,
        onPasscodeChanged = { viewModel.onPasscodeChange(it) },
    )
}

/**
 * Holds no state of its own: every value comes in as a parameter and every user action goes out
 * through a lambda, which lets the previews render it without a view model.
 */
@Composable
fun ForgotPasswordConfirmationContent(
    errorMessage: String?,
    isLoading: Boolean,
    isValid: Boolean,
    onContinuePasswordReset: () -> Unit,
    onDialogOkClicked: () -> Unit,
    onPasscodeChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    passcode: String,
    password: String,
    passwordCharacteristics: PasswordValidator.PasswordCharacteristics,
    showDialog: Boolean,
) {
    // The focus manager moves focus from the code field to the password field on Next and
    // dismisses focus on Done.
    val focusManager = LocalFocusManager.current

    ScreenTemplate(
        topBar = {
            Text(text = stringResource(id = R.string.forgot_password_confirmation_headline))
        },
        content = { paddingValues ->
            DraggableColumn(
                modifier = Modifier.fillMaxWidth(),
                values = paddingValues,
                vertical = Arrangement.spacedBy(verticalPadding),
            ) {

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    text = stringResource(id = R.string.forgot_password_confirmation_subline),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )

                // The code field uses a number keyboard with autocorrect off; every keystroke is
                // passed to onPasscodeChanged, and the field shows whatever passcode value comes
                // back.
                EditableTextBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    label = stringResource(id = R.string.forgot_password_confirmation_code_hint),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    text = passcode,
                    onTextChanged = onPasscodeChanged
                )

                // The Done action clears focus, which usually hides the keyboard; it does not
                // submit the form, which only the button does.
                PasswordTextBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    label = {
                        Text(text = stringResource(id = R.string.forgot_password_confirmation_password_hint))
                    },
                    password = password,
                    actions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    onPasswordChange = onPasswordChanged
                )

                // The error box is drawn only when there is a message, so its space disappears
                // when there is none.
                if (errorMessage != null) {
                    ErrorTextBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        text = errorMessage,
                        hasError = true
                    )
                }

                // Shows which password rules the current password meets, as given by the
                // characteristics; vertical and horizontal padding are added as two separate
                // modifiers.
                PasswordStrengthHint(
                    characteristics = passwordCharacteristics,
                    modifier = Modifier
                        .padding(vertical = LocalAppDimens.current.mediumPadding)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                )

                // The button is enabled only while isValid is true, and isBusy shows the loading
                // state; a click passes straight to continuePasswordReset in the stateful screen.
                GradientGlowButton(
                    text = stringResource(id = R.string.forgot_password_confirmation_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    isEnabled = isValid,
                    isBusy = isLoading,
                    onClick = onContinuePasswordReset
                )

                // The dialog is placed inside the column but appears over the whole screen; its OK
                // callback is the only path that hides it again.
                if (showDialog) {
                    InfoDialog(
                        title = stringResource(id = R.string.forgot_password_dialog_title),
                        message = stringResource(id = R.string.forgot_password_dialog_message),
                        onOkClick = onDialogOkClicked
                    )
                }
            }
        },
    )
}

/**
 * Preview of a filled, valid form: no error, enabled button, dialog hidden.
 */
@Composable
@Preview
private fun ForgotPasswordConfirmationScreenPreview() {
    AppTheme {
        ForgotPasswordConfirmationContent(
            errorMessage = null,
            onPasswordChanged = {},
            onPasscodeChanged = {},
            onDialogOkClicked = {},
            onContinuePasswordReset = {},
            passcode = "123456",
            password = "password123",
            isValid = true,
            isLoading = false,
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = false,
        )
    }
}

/**
 * Preview of the error state: empty fields, a disabled button because isValid is false, and a
 * sample error text in German.
 */
@Composable
@Preview
private fun ForgotPasswordConfirmationScreenErrorPreview() {
    AppTheme {
        ForgotPasswordConfirmationContent(
            errorMessage = "Es ist ein Fehler aufgetreten. Bitte versuche es noch einmal.",
            onPasswordChanged = {},
            onPasscodeChanged = {},
            onDialogOkClicked = {},
            onContinuePasswordReset = {},
            passcode = "",
            password = "",
            isValid = false,
            isLoading = false,
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = false,
        )
    }
}

/**
 * Preview with showDialog set to true, so the success dialog is drawn over a filled form.
 */
@Composable
@Preview
private fun ForgotPasswordConfirmationScreenDialogPreview() {
    AppTheme {
        ForgotPasswordConfirmationContent(
            errorMessage = null,
            onPasswordChanged = {},
            onPasscodeChanged = {},
            onDialogOkClicked = {},
            onContinuePasswordReset = {},
            passcode = "123456",
            password = "password123",
            isValid = true,
            isLoading = false,
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            showDialog = true,
        )
    }
}
