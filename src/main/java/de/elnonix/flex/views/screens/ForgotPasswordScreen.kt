/*
 * Implements a password-reset request screen. ForgotPasswordScreen gets a ForgotPasswordViewModel
 * from Koin, collects its state and passes email, error message, loading and validity flags into
 * the stateless ForgotPasswordContent. Email edits go back through onEmailChange, and both the
 * button and the keyboard Done action call requestPasscode. Each value emitted on the view model's
 * events flow navigates to ForgotPasswordConfirmation. The previews render the content alone with
 * fixed values, with and without an error text.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordViewModel
import de.elnonix.funk.R

import org.koin.androidx.compose.koinViewModel

@Composable
fun ForgotPasswordScreen() {
    val destination = LocalNavigationAccess.current
    val viewModel: ForgotPasswordViewModel = koinViewModel()
    // Each new state emission recomposes this function, so the content below always reflects the
    // latest email, error, loading and validity values.
    val state by viewModel.state.collectAsState()

    // The constant Unit key starts the collection once when the screen enters composition and
    // cancels it when it leaves, so recompositions do not stack extra collectors. The emitted
    // value is ignored, so any event navigates.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            destination.navigateKeepingFlow(FunkDestination.ForgotPasswordConfirmation)
        }
    }
    TrackScreen(ScreenName.passwordForgotten)
    // A null error in the state gives a null errorText, which hides the error box in the content.
    ForgotPasswordContent(
        email = state.email,
        errorText = state.error?.message,
        isLoading = state.isLoading,
        isValid = state.isValid,
        onEmailChanged = { viewModel.onEmailChange(it) },
        onPasscodeRequest = viewModel::requestPasscode
    )
}

@Composable
fun ForgotPasswordContent(
    email: String,
    errorText: String?,
    isLoading: Boolean,
    isValid: Boolean,
    onEmailChanged: (String) -> Unit,
    onPasscodeRequest: () -> Unit
) {
    // The focus manager is read once here so the Done action can dismiss the keyboard.
    val focusManager = LocalFocusManager.current

    // ScreenTemplate hands padding values to both lambdas; the content forwards them to
    // DraggableColumn and the top bar forwards its own as contentPadding.
    ScreenTemplate(
        content = { paddingValues ->
            DraggableColumn(
                modifier = Modifier.fillMaxSize(),
                values = paddingValues,
                vertical = Arrangement.spacedBy(verticalPadding)
            ) {
                Text(
                    text = stringResource(R.string.forgot_password_headline),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
                // On Done, focus is cleared first, then a passcode is requested only when isValid
                // is true. This applies the same condition that enables the button, so the
                // keyboard cannot send an email the button would reject.
                EditableTextBox(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            if (isValid) onPasscodeRequest()
                        }
                    ),
                    label = stringResource(R.string.forgot_password_email_hint),
                    text = email,
                    onTextChanged = onEmailChanged
                )
                // The error box is composed only while errorText is non-null; an empty string
                // would still show it.
                errorText?.let {
                    ErrorTextBox(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        true,
                        text = it
                    )
                }
                Text(
                    text = stringResource(R.string.forgot_password_subline),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    style = MaterialTheme.typography.body1
                )

                // Enablement follows isValid and the busy indicator follows isLoading. The extra
                // top padding adds to the column's spacedBy gap, so the button sits further below
                // the subline.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(top = LocalAppDimens.current.verticalPadding),
                    isEnabled = isValid,
                    isBusy = isLoading,
                    text = stringResource(R.string.forgot_password_button),
                    onClick = onPasscodeRequest
                )
            }
        },
        topBar = { BackTopAppBar(contentPadding = it) }
    )
}

/**
 * Shows the valid, idle state with no error, so the button appears enabled.
 */
@Preview
@Composable
private fun ForgotPasswordScreenPreview() {
    AppTheme {
        ForgotPasswordContent(
            email = "user@mail.example",
            errorText = null,
            isLoading = false,
            isValid = true,
            onEmailChanged = {},
            onPasscodeRequest = {},
        )
    }
}

/**
 * Same inputs as the first preview plus an error text, so the error box appears between the email
 * field and the subline.
 */
@Preview
@Composable
private fun ForgotPasswordScreenErrorPreview() {
    AppTheme {
        ForgotPasswordContent(
            email = "user@mail.example",
            errorText = "Email not found",
            isLoading = false,
            isValid = true,
            onEmailChanged = {},
            onPasscodeRequest = {},
        )
    }
}
