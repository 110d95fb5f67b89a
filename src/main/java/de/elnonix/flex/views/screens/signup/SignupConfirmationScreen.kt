/*
 * Shows the signup email-verification step. Here the user enters the code sent to their address
 * and confirms it, asks for a new code, or starts registration over after accepting a dialog.
 * SignupConfirmationScreen gets a UserConfirmationViewModel from Koin and renders the stateless
 * SignupConfirmationContent. It passes view-state fields down and routes each callback to a
 * view-model call or to the restart dialog's visibility. Each event the view model emits moves the
 * navigation flow forward. Two previews render the content with fixed values, one without an error
 * and one with.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

@Composable
fun SignupConfirmationScreen() {
    val navigation = LocalNavigationAccess.current
    val viewModel = getViewModel<UserConfirmationViewModel>()
    // collectAsState recomposes the screen on every new state from the view model, and each field
    // passed below is read from this snapshot.
    val viewState by viewModel.state.collectAsState()

    // The restart dialog's visibility is the only UI state held here rather than in the view
    // model; as plain remember state it starts at false whenever the composition is created anew.
    val alertRestartDialogVisible = remember { mutableStateOf(false) }

    // The email may be null here; it is handed to the content as an empty string, so the
    // instruction text still formats.
    val email by rememberLocalState { unconfirmedUser?.email }

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves. The event value is ignored, so every emission calls advanceFlow.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigation.advanceFlow()
        }
    }

    TrackScreen(ScreenName.signupEmailVerification)

    // Restarting takes two steps: onNewRegistration only opens the dialog, and resetUserState runs
    // only from the dialog's positive button, which also closes it.
    SignupConfirmationContent(
        isSubmittable = viewState.isSubmittable,
        showRestartAlert = alertRestartDialogVisible.value,
        code = viewState.passcode,
        email = email ?: "",
        errorMessage = viewState.error?.message,
        isConfirming = viewState.isConfirming,
        isResendingCode = viewState.isResendingCode,
        onCodeChanged = { viewModel.onPasscodeChanged(it) },
        onConfirm = { viewModel.confirm() },
        onRestartDismiss = { alertRestartDialogVisible.value = false },
        onRestartConfirm = {
            viewModel.resetUserState()
            alertRestartDialogVisible.value = false
        },
        onNewRegistration = { alertRestartDialogVisible.value = true },
        onResendCode = viewModel::resendConfirmationCode
    )
}


/**
 * Pure rendering of the confirmation form; it holds no state of its own and reports every user
 * action through the callback parameters.
 */
@Composable
private fun SignupConfirmationContent(
    isSubmittable: Boolean,
    showRestartAlert: Boolean,
    code: String?,
    email: String,
    errorMessage: String?,
    isConfirming: Boolean,
    isResendingCode: Boolean,
    onCodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onRestartDismiss: () -> Unit,
    onRestartConfirm: () -> Unit,
    onNewRegistration: () -> Unit,
    onResendCode: () -> Unit
) {
    // Used below so the keyboard's Next action drops focus from the code field instead of moving
    // to another field.
    val focusManager = LocalFocusManager.current

    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(stringResource(id = R.string.signup_confirmation_screen_title)) }) },
        content = { padding ->
        val dimens = LocalAppDimens.current
        Column(
            modifier = Modifier.padding(
                horizontal = dimens.horizontalPadding,
                vertical = 0.dp
            )
        ) {
            Text(
                text = stringResource(id = R.string.signup_verification_code_text, email),
                textAlign = TextAlign.Center
            )

            // A null code shows as an empty field. Each keystroke goes straight to onCodeChanged,
            // so the field displays only what the view model returns as passcode.
            EditableTextBox(
                modifier = Modifier.padding(top = dimens.verticalPadding),
                label = stringResource(id = R.string.signup_confirm_code_label),
                text = code ?: "",
                onTextChanged = onCodeChanged,
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.clearFocus() }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            // The non-null assertion below relies on this check, because a false isNullOrBlank
            // means errorMessage is not null.
            if (errorMessage.isNullOrBlank().not()) {
                ErrorTextBox(Modifier.padding(top = dimens.verticalPadding), false, errorMessage!!)
            }

            // Only isSubmittable decides whether this button is enabled, and it shows its busy
            // state while a confirmation runs.
            GradientGlowButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.verticalPadding),
                isBusy = isConfirming,
                isEnabled = isSubmittable,
                text = stringResource(id = R.string.label_confirm),
                onClick = onConfirm
            )

            // Both secondary buttons are disabled while a confirmation or a resend is running, so
            // neither request can be started while one is in progress.
            BorderButton(
                modifier = Modifier.fillMaxWidth(),
                isBusy = isResendingCode,
                isEnabled = isConfirming.not() && isResendingCode.not(),
                text = stringResource(id = R.string.signup_new_request_code),
                onClick = onResendCode
            )

            // The bottom padding supplied by ScreenTemplate is applied only to this last element.
            BorderButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = padding.calculateBottomPadding()),
                isEnabled = isConfirming.not() && isResendingCode.not(),
                text = stringResource(id = R.string.signup_new_registration),
                onClick = onNewRegistration
            )

            if (showRestartAlert) {
                OkCancelDialog(
                    title = stringResource(id = R.string.signup_restart_alert_title),
                    content = {
                        val errorText = buildAnnotatedString {
                            // The bold hint is spliced in where the placeholder sits. For example,
                            // with a text of "Tap %s now", index is 4; "Tap " is appended, then
                            // the hint in bold, then the text from index 6, " now".
                            val text = stringResource(id = R.string.signup_restart_alert_text)
                            val index = text.indexOf("%s")
                            append(text.substring(0, index))
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(id = R.string.signup_restart_alert_text_hint))
                            }
                            // index + 2 skips the two characters of the "%s" placeholder.
                            append(text.substring(startIndex = index + 2, endIndex = text.length))
                        }
                        Text(text = errorText)
                    },
                    onPositiveClick = onRestartConfirm,
                    onNegativeClick = onRestartDismiss,
                    okButtonText = stringResource(id = R.string.signup_restart_alert_positive_button_text),
                    cancelButtonText = stringResource(id = R.string.signup_restart_alert_negative_button_text)
                )
            }
        }
    })
}

/**
 * Preview of the initial look, with the confirm button disabled and no error box.
 */
@Composable
@Preview
private fun ConfirmationPreview() {
    // These remembered states only hold fixed sample values; nothing updates them because every
    // callback passed below is empty.
    val code = remember { mutableStateOf("12321") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    AppTheme {
        SignupConfirmationContent(
            false,
            false,
            code.value,
            "test@mail.example",
            errorMessage.value,
            false,
            false,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Preview with the confirm button enabled and a non-blank error, so the ErrorTextBox branch is
 * rendered.
 */
@Composable
@Preview
private fun ConfirmationWithErrorPreview() {
    val code = remember { mutableStateOf("12321") }
    val errorMessage = remember { mutableStateOf<String?>("Unexpected error") }
    AppTheme {
        SignupConfirmationContent(
            true,
            false,
            code.value,
            "test@mail.example",
            errorMessage.value,
            false,
            false,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
