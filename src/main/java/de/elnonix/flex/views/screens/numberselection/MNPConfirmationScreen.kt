/*
 * Shows the screen for entering a verification code and wires it to MNPTanVerificationViewModel.
 * MNPConfirmationScreen observes the view model's LiveData as Compose state and passes plain
 * values and callbacks to the stateless MNPConfirmationScreenContent, which draws the code field,
 * the error text, three buttons and an info dialog. Verification starts in two ways: when a
 * retrieved SMS code arrives, or when the user presses the verify button or the keyboard Done key.
 * When the skipping flag becomes true, the navigation flow advances. Two previews render the
 * content with fixed values, one empty and one with an error.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPTanVerificationViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

@Composable
fun MNPConfirmationScreen(tanReference: TanReference) {
    val navigation = LocalNavigationAccess.current
    val viewModel = getViewModel<MNPTanVerificationViewModel>()
    val error = viewModel.error.observeAsState()
    // The local message is keyed on the view model's error, so a new error value replaces it.
    // Typing can clear it without changing the view model. Because remember compares keys by
    // equality, an error equal to the previous one does not bring a cleared message back.
    var errorMessage by remember(error.value) { mutableStateOf(error.value?.message) }
    val loading = viewModel.loading.observeAsState(false)
    val skipping = viewModel.skipping.observeAsState(false)
    val submitting = viewModel.submitting.observeAsState(false)
    val smsCode = viewModel.smsCode.observeAsState()
    val tanValue = viewModel.tanValue.observeAsState()
    val focusManager = LocalFocusManager.current
    // The effect restarts whenever skipping changes but only navigates when it is true, so each
    // switch from false to true advances the flow once.
    LaunchedEffect(skipping.value) { if (skipping.value) navigation.advanceFlow() }
    // Verify automatically as soon as an SMS code has been retrieved.
    LaunchedEffect(smsCode.value) { smsCode.value?.let { viewModel.verifyTan(it, tanReference) } }
    TrackScreen(ScreenName.mnpNumberVerification)
    // Arguments are positional, in this order: message, loading, submitting, back, alert confirm,
    // inactive number, code changed, verify, code. Both the back and alert-confirm callbacks call
    // goBack.
    MNPConfirmationScreenContent(
        errorMessage,
        loading.value,
        submitting.value,
        { navigation.goBack() },
        { navigation.goBack() },
        {
            viewModel.skipVerification(tanReference)
        },
        {
            // Clearing the message on every keystroke removes both the error text and the field's
            // error state as soon as the user edits the code.
            errorMessage = null
            viewModel.setTan(it)
        },
        {
            // Focus is cleared before the calls. startSmsRetrieval runs on every verify press.
            // verifyTan runs only if tanValue holds a value, so with a null value only the first
            // two steps happen.
            focusManager.clearFocus()
            viewModel.startSmsRetrieval()
            tanValue.value?.let { viewModel.verifyTan(it, tanReference) }
        },
        tanValue.value
    )
}

@Composable
private fun MNPConfirmationScreenContent(
    errorMessage: String?,
    loading: Boolean,
    submitting: Boolean,
    onBack: () -> Unit,
    onAlertConfirm: () -> Unit,
    onInactiveNumber: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onVerify: () -> Unit,
    verificationCode: String?
) {
    // The remembered FocusRequester keeps one instance across recompositions and is attached to
    // the code field.
    val focusRequester = remember { FocusRequester() }
    ScreenTemplate(
        topBar = {
            BackTopAppBar(contentPadding = it,
                title = { Text(stringResource(R.string.mnp_confirmation_appbar_title)) }
            )
        },
        content = {
            val dims = LocalAppDimens.current
            Column(
                modifier = Modifier.padding(horizontal = dims.horizontalPadding)
            ) {
                Text(
                    text = stringResource(R.string.mnp_verification_headline),
                    modifier = Modifier.padding(vertical = dims.horizontalPadding),
                    style = MaterialTheme.typography.h6
                )

                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
                // Done calls onVerify directly, so the keyboard path does not apply the loading
                // and empty-code enable condition that the verify button uses.
                val keyboardActions = KeyboardActions(
                    onDone = { onVerify() }
                )

                // A null code is shown as an empty field, the field is disabled while loading, and
                // it is marked as an error whenever a message is present.
                EditableTextBox(
                    modifier = Modifier
                        .padding(top = dims.verticalPadding)
                        .focusRequester(focusRequester),
                    label = stringResource(R.string.mnp_verification_code),
                    text = verificationCode ?: "",
                    enabled = !loading,
                    isFieldError = errorMessage != null,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    onTextChanged = onCodeChanged
                )

                if (errorMessage != null)
                    ErrorTextBox(
                        modifier = Modifier.padding(top = dims.smallPadding),
                        hasError = false,
                        text = errorMessage
                    )

                // The positional arguments are the loading flag and then the enabled flag. With
                // loading false and code "1234" the button is enabled; with code "" or null, or
                // while loading, it is disabled.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dims.horizontalPadding),
                    loading,
                    !loading && !(verificationCode.isNullOrEmpty()),
                    stringResource(R.string.mnp_verification_verify)
                ) { onVerify() }

                // This button and the app bar's back both leave the screen through
                // navigation.goBack, via onBack.
                BorderButton(
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = !loading,
                    text = stringResource(R.string.mnp_verification_correctnumber)
                ) { onBack() }

                // The bottom padding from ScreenTemplate's content padding keeps the last button
                // clear of whatever the template reserves at the bottom.
                BorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = it.calculateBottomPadding()),
                    isEnabled = !loading,
                    text = stringResource(R.string.mnp_verification_inactivenumber)
                ) { onInactiveNumber() }

                // The dialog stays composed for as long as submitting is true; its button calls
                // onAlertConfirm, which goes back.
                if (submitting) {
                    InfoDialog(
                        stringResource(R.string.mnp_verification_alert_subline),
                        {
                            onAlertConfirm()
                        },
                        stringResource(R.string.mnp_verification_alert_button),
                        title = stringResource(R.string.mnp_verification_alert_headline),
                    )
                }
            }
        })
}

/**
 * Preview of the initial state: no code, no error and nothing loading, so the verify button
 * appears disabled.
 */
@Preview
@Composable
private fun MNPConfirmationScreenPreview() {
    AppTheme {
        MNPConfirmationScreenContent(
            errorMessage = null,
            loading = false,
            submitting = false,
            onBack = {},
            onAlertConfirm = {},
            onInactiveNumber = {},
            onCodeChanged = {},
            onVerify = {},
            verificationCode = null
        )
    }
}

/**
 * Preview of the error state: the fixed message appears under the field and the field is marked as
 * an error.
 */
@Preview
@Composable
private fun MNPConfirmationScreenErrorPreview() {
    AppTheme {
        MNPConfirmationScreenContent(
            errorMessage = "Error, please retry",
            loading = false,
            submitting = false,
            onBack = {},
            onAlertConfirm = {},
            onInactiveNumber = {},
            onCodeChanged = {},
            onVerify = {},
            verificationCode = null
        )
    }
}
