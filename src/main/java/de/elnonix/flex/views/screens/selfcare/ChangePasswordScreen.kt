/*
 * Shows a password-change form driven by ChangePasswordViewModel. The stateful
 * ChangePasswordScreen collects the view model's state and passes plain values and callbacks into
 * the stateless ChangePasswordScreenContent. That content draws two password fields, an optional
 * error, a strength hint and a submit button. A separate event flow sets a local flag that shows
 * an info dialog, and confirming the dialog advances the navigation flow. Two previews render the
 * stateless content with fixed values, one of them with an error message.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.PasswordTextBox
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ChangePasswordViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

@Composable
fun ChangePasswordScreen() {
    // The navigation access is read here in composition so the plain onDialogDismiss lambda can
    // call advanceFlow later, since composition locals cannot be read from inside a non-composable
    // callback.
    val navigationAccess = LocalNavigationAccess.current
    // Koin supplies the view model, and collectAsState turns its state flow into Compose state so
    // that each new state value recomposes the screen.
    val viewModel: ChangePasswordViewModel = getViewModel()
    val state = viewModel.state.collectAsState()
    // The dialog flag is remembered locally rather than held in the view model state. Code in this
    // file only ever sets it to true and never back to false.
    var showDialog by remember { mutableStateOf(false) }

    // Every event from the view model means the password was changed and the dialog is shown
    LaunchedEffect(key1 = Unit) { viewModel.eventFlow.collect { showDialog = true } }

    // Tags this screen for tracking as ScreenName.userPassword.
    TrackScreen(ScreenName.userPassword)

    // Only the message of the state's error is passed on, and a null error hides the error box.
    // The two text-change callbacks are the view model's function properties passed as they are,
    // while changePassword is wrapped in a lambda.
    ChangePasswordScreenContent(
        oldPassword = state.value.oldPassword,
        newPassword = state.value.newPassword,
        errorMessage = state.value.error?.message,
        canChangePassword = state.value.canChangePassword,
        isLoading = state.value.isLoading,
        onNewPasswordChange = viewModel.onNewPasswordChange,
        onOldPasswordChange = viewModel.onOldPasswordChange,
        onChangePassword = { viewModel.changePassword() },
        characteristics = state.value.characteristics,
        showDialog = showDialog,
        onDialogDismiss = { navigationAccess.advanceFlow() },
    )
}

/**
 * Stateless layout that takes every value and callback as a parameter, so the previews can render
 * it without a view model.
 */
@Composable
private fun ChangePasswordScreenContent(
    oldPassword: String,
    newPassword: String,
    errorMessage: String?,
    canChangePassword: Boolean,
    isLoading: Boolean,
    onNewPasswordChange: (String) -> Unit,
    onOldPasswordChange: (String) -> Unit,
    onChangePassword: () -> Unit,
    characteristics: PasswordValidator.PasswordCharacteristics,
    showDialog: Boolean,
    onDialogDismiss: () -> Unit,
) {
    // The keyboard actions use the focus manager: Next on the old field moves focus onward, and
    // Done on the new field clears focus before submitting.
    val focusManager = LocalFocusManager.current

    // The dialog is composed in the same pass as the form rather than replacing it, and its
    // strings are resolved only while it is shown.
    if (showDialog) {
        val dialogTitle = stringResource(id = R.string.settings_change_password_dialog_title)
        val dialogMessage = stringResource(id = R.string.settings_change_password_dialog_message)
        InfoDialog(message = dialogMessage, onOkClick = { onDialogDismiss() }, title = dialogTitle)
    }

    ScreenTemplate(
        content = {
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The old-password field uses IME action Next, so the keyboard moves focus to the
                // next focusable element, which is the new-password field.
                PasswordTextBox(
                    label = {
                        Text(text = stringResource(id = R.string.settings_change_password_old_hint))
                    },
                    password = oldPassword, actions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) },
                    ), options = KeyboardOptions(
                        keyboardType = KeyboardType.Password, imeAction = ImeAction.Next,
                    ), onPasswordChange = onOldPasswordChange,
                )
                // Done on the new-password field clears focus and then calls onChangePassword
                // directly. Unlike the button, this path is not gated by canChangePassword in this
                // composable.
                PasswordTextBox(
                    label = {
                        Text(text = stringResource(id = R.string.settings_change_password_new_hint))
                    },
                    password = newPassword, actions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        onChangePassword()
                    }), options = KeyboardOptions(
                        keyboardType = KeyboardType.Password, imeAction = ImeAction.Done,
                    ), onPasswordChange = onNewPasswordChange,
                )
                // The error box is rendered whenever errorMessage is non-null, so even an empty
                // string produces an empty box.
                errorMessage?.let { ErrorTextBox(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp), text = it) }
                // The hint's vertical padding is added on top of the Column's own spacedBy spacing
                // between children.
                PasswordStrengthHint(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp, vertical = LocalAppDimens.current.verticalPadding,
                    ), characteristics = characteristics)
                // Here `it` is the padding that ScreenTemplate hands to its content, and its
                // bottom value keeps the button clear of the bottom inset. isBusy follows loading,
                // and isEnabled follows canChangePassword.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = it.calculateBottomPadding()),
                    isBusy = isLoading,
                    isEnabled = canChangePassword,
                    text = stringResource(id = R.string.settings_change_password_done),
                    onClick = onChangePassword,
                )
            }
        },
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(text = stringResource(id = R.string.settings_change_password_title)) }) },
    )
}

/**
 * Preview with empty fields, no error and default characteristics, with the button enabled.
 */
@Composable
@Preview
private fun ChangePasswordScreenPreview() = AppTheme {
    ChangePasswordScreenContent(
        oldPassword = "",
        newPassword = "",
        errorMessage = null,
        canChangePassword = true,
        isLoading = false,
        onNewPasswordChange = {},
        onOldPasswordChange = {},
        onChangePassword = {},
        characteristics = PasswordValidator.PasswordCharacteristics(),
        showDialog = false,
        onDialogDismiss = {},
    )
}

/**
 * Same preview with a fixed error text, so the layout of the error box under the fields can be
 * checked.
 */
@Composable
@Preview
private fun ChangePasswordScreenWithErrorPreview() = AppTheme {
    ChangePasswordScreenContent(
        oldPassword = "",
        newPassword = "",
        errorMessage = "Password is missing a number",
        canChangePassword = true,
        isLoading = false,
        onNewPasswordChange = {},
        onOldPasswordChange = {},
        onChangePassword = {},
        characteristics = PasswordValidator.PasswordCharacteristics(),
        showDialog = false,
        onDialogDismiss = {},
    )
}
