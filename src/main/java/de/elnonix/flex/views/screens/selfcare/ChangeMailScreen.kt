/*
 * Shows a screen where the user sees their account email as a read-only field, types a contact
 * email, sets ad consent and submits both. ChangeMailScreen reads state and callbacks from
 * ChangeEmailViewModel and passes them into the stateless ChangeMailScreenContent, which the two
 * previews also render with fixed values. Each event that the view model's events flow emits moves
 * navigation on through advanceFlow. The banner's link starts the MarketingPermission flow
 * instead. A non-null error message adds an error box above the button, and a non-blank one also
 * removes the spacing above the button.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.MarketingBanner
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.ChangeEmailViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Renders the content with no error, so the button gets the medium top spacing.
 */
@Preview
@Composable
private fun ChangMailScreenPreview() {
    AppTheme {
        ChangeMailScreenContent(
            accountMail = "user@mail.example",
            contactEmail = "",
            errorMessage = null,
            isAdConsentGranted = false,
            isLoading = false,
            canSubmit = false,
            onAdConsentChanged = {},
            onBack = {},
            onEmailChanged = {},
            onSubmit = {},
        )
    }
}

/**
 * Same inputs as the first preview except for a non-null, non-blank error, so the ErrorTextBox
 * branch and the zero button spacing are both rendered.
 */
@Preview
@Composable
private fun ChangMailScreenWithErrorPreview() {
    AppTheme {
        ChangeMailScreenContent(
            accountMail = "user@mail.example",
            contactEmail = "",
            errorMessage = "ERROR.",
            isAdConsentGranted = false,
            isLoading = false,
            canSubmit = false,
            onAdConsentChanged = {},
            onBack = {},
            onEmailChanged = {},
            onSubmit = {},
        )
    }
}

@Composable
fun ChangeMailScreen() {
    val navigation = LocalNavigationAccess.current
    val viewModel = getViewModel<ChangeEmailViewModel>()

    // The sign-up mail comes from app state and may be null; the content shows null as an empty
    // field.
    val accountMail by rememberAppState { signUpMail }
    val viewState by viewModel.uiState.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves. Every emitted event, whatever its value, calls advanceFlow.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigation.advanceFlow()
        }
    }
    TrackScreen(name = ScreenName.userEmailAddress)

    // canSubmit() is evaluated again on every recomposition from the current view state. Only the
    // error's message is passed down.
    ChangeMailScreenContent(
        accountMail = accountMail,
        contactEmail = viewState.contactEmail,
        errorMessage = viewState.error?.message,
        isAdConsentGranted = viewState.isAdConsentGranted,
        isLoading = viewState.isLoading,
        canSubmit = viewState.canSubmit(),
        onAdConsentChanged = viewModel.setAdConsentGranted,
        onBack = { navigation.startFlow(FunkDestination.MarketingPermission) },
        onEmailChanged = viewModel.setContactEmail,
        onSubmit = { viewModel.updateEmailAndAdConsent() },
    )
}

/**
 * Holds no state of its own: every value and action arrives as a parameter, which is what lets the
 * previews drive it with constants.
 */
@Composable
internal fun ChangeMailScreenContent(
    accountMail: String?,
    contactEmail: String?,
    errorMessage: String?,
    isAdConsentGranted: Boolean,
    isLoading: Boolean,
    canSubmit: Boolean,
    onAdConsentChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    ScreenTemplate(
        content = { padding ->
            DraggableColumn(
                modifier = Modifier.fillMaxWidth(),
                values = padding,
                vertical = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding)
            ) {
                // Disabled and read-only, so the empty onValueChange is never needed to echo input
                // back.
                OutlinedTextField(
                    value = accountMail ?: "",
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    enabled = false,
                    readOnly = true,
                    label = { Text("Account E-Mail") },
                    singleLine = true
                )

                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
                // Pressing Done on the keyboard clears focus before calling onSubmit, so the
                // keyboard is dismissed as the submit starts.
                val keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onSubmit()
                    }
                )

                // Each keystroke goes straight to onEmailChanged. The shown text only changes once
                // the caller passes back a new contactEmail.
                EditableTextBox(
                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    label = stringResource(id = R.string.settings_change_mail_contact_mail_address),
                    text = contactEmail ?: "",
                    onTextChanged = onEmailChanged,
                    singleLine = true
                )

                // The banner's link click is routed to onBack, which ChangeMailScreen maps to
                // starting the MarketingPermission flow.
                MarketingBanner(
                    modifier = Modifier.padding(top = LocalAppDimens.current.horizontalPadding),
                    isAdConsentGranted = isAdConsentGranted,
                    onAdConsentGrantedChange = onAdConsentChanged,
                    onAdConsentLinkClick = onBack
                )

                // Shown for any non-null message, including a blank one.
                if (errorMessage != null) {
                    ErrorTextBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.horizontalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        text = errorMessage
                    )
                }

                // With errorMessage null or "", the button keeps mediumSystemPadding above it.
                // With "ERROR." the spacing becomes 0.dp, because the error box above already
                // carries its own top padding. A non-null blank message shows an empty error box
                // and still keeps the medium spacing.
                val bottomSpacing = if (errorMessage == null || errorMessage.isBlank()) {
                    LocalAppDimens.current.mediumSystemPadding
                } else {
                    0.dp
                }

                // A loading state shows the button as busy. Whether it is enabled depends only on
                // canSubmit, not on the error.
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = bottomSpacing)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    isBusy = isLoading,
                    isEnabled = canSubmit,
                    text = stringResource(id = R.string.settings_change_mail_done),
                    onClick = onSubmit,
                )
            }
        },
        topBar = { Text(text = "E-Mail") },
    )
}
