/*
 * Builds the account sign-up screen. `SignupScreen` gets `SignupViewModel` from Koin and collects
 * its state flow as Compose state. It passes each state field and view-model callback into the
 * stateless `drawSignupContent`, which lays out the logo, email and password fields, optional
 * error text, password-strength hint, marketing consent, legal links and the create-account
 * button. Every emission on the view model's event flow moves navigation forward to the next step.
 * The two previews call `drawSignupContent` with fixed values and no-op callbacks, so no view
 * model or navigation is needed.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.DebugButton
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.PasswordTextBox
import de.elnonix.flex.compose.funkComponents.MarketingBanner
import de.elnonix.flex.compose.funkComponents.TextLinkStyle
import de.elnonix.flex.compose.components.DiscoverableTextBox
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.flex.views.extensions.isValidEmail
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

@Composable
internal fun SignupScreen() {
    val navigation = LocalNavigationAccess.current
    // Koin resolves the view model here, so the same instance survives recomposition within its
    // owner.
    val viewModel = getViewModel<SignupViewModel>()

    // Every new state emission recomposes the screen with the latest email, password, error,
    // loading and consent values.
    val uiState by viewModel.state.collectAsState()

    // Keying on `Unit` starts the collector once for as long as this composable stays in
    // composition and cancels it on exit. Every event advances the flow, whatever its content.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigation.advanceFlow()
        }
    }

    TrackScreen(ScreenName.signupCognito)

    // Only `error?.message` is passed on, so a null error hides the error box. The create-account
    // lambda checks `isSubmittable` when it runs, not when it is built. This check is what stops
    // the keyboard's Done action, which ignores the button's enabled state, from starting a
    // sign-up with incomplete input.
    drawSignupContent(
        email = uiState.email,
        errorMessage = uiState.error?.message,
        isChecked = uiState.isAdConsentGranted,
        isLoading = uiState.isLoading,
        onAdConsentChanged = viewModel.setAdConsentGranted,
        onMarketingClick = {
            navigation.startFlow(FunkDestination.MarketingPermission)
        },
        onEmailChanged = viewModel.setEmail,
        onLegalClick = { navigation.startFlow(FunkDestination.Legal) },
        onCreateAccount = { if (uiState.isSubmittable) viewModel.cognitoSignup() },
        onSkipCognito = viewModel::skipCognito,
        onPasswordChanged = viewModel.setPassword,
        password = uiState.password,
        characteristics = uiState.characteristics
    )
}

@Preview
@Composable
private fun SignupPreview() {
    // These states are remembered but never written, so the preview shows one fixed frame.
    val email by remember { mutableStateOf("test@mail.example") }
    val password by remember { mutableStateOf("123123") }
    val isChecked by remember { mutableStateOf(false) }
    val errorMessage by remember { mutableStateOf<String?>(null) }

    AppTheme {
        // Arguments are positional in parameter order: email, error, consent, `isLoading` false,
        // the seven callbacks, password, then characteristics. Because `valid = false`, the
        // create-account button renders disabled.
        drawSignupContent(
            email,
            errorMessage,
            isChecked,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            password,
            PasswordValidator.PasswordCharacteristics(true, true, false, false, valid = false)
        )
    }
}

/**
 * Same inputs as `SignupPreview`, except the error message is non-null, so the error box is shown
 * above the strength hint.
 */
@Preview
@Composable
private fun SignupErrorPreview() {
    val email by remember { mutableStateOf("test@mail.example") }
    val password by remember { mutableStateOf("123123") }
    val isChecked by remember { mutableStateOf(false) }
    val errorMessage by remember { mutableStateOf("An unexpected error") }

    AppTheme {
        drawSignupContent(
            email,
            errorMessage,
            isChecked,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            password,
            PasswordValidator.PasswordCharacteristics(true, true, false, false, valid = false)
        )
    }
}

/**
 * Holds no state of its own. Every value and action comes from the caller, which lets the previews
 * drive it directly.
 */
@Composable
private fun drawSignupContent(
    email: String,
    errorMessage: String?,
    isChecked: Boolean,
    isLoading: Boolean,
    onAdConsentChanged: (Boolean) -> Unit,
    onMarketingClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onLegalClick: () -> Unit,
    onCreateAccount: () -> Unit,
    onSkipCognito: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    password: String,
    characteristics: PasswordValidator.PasswordCharacteristics
) {
    // Read once per composition and shared by both fields' keyboard actions.
    val focusManager = LocalFocusManager.current
    ScreenTemplate(
        topBar = {
            Image(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                painter = painterResource(R.drawable.ic_funk_logo),
                alignment = Alignment.CenterStart,
                contentDescription = "logo",
            )
        },
        content = { paddingValues ->
            DraggableColumn(Modifier.fillMaxSize(), paddingValues) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.screenPadding)
                        .padding(
                            top = LocalAppDimens.current.itemSpacing,
                            bottom = LocalAppDimens.current.screenPadding
                        ),
                    text = stringResource(R.string.signup_head),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )

                // The Next IME action moves focus down to the password field below, which relies
                // on the password box following this field in the layout.
                EditableTextBox(
                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                    text = email,
                    label = stringResource(R.string.login_email),
                    onTextChanged = onEmailChanged,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                )

                // On Done, focus is cleared first, hiding the keyboard, and then `onCreateAccount`
                // runs. This path skips the button's `isEnabled` check, so the callback itself
                // decides whether to submit.
                PasswordTextBox(
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.screenPadding)
                        .padding(vertical = LocalAppDimens.current.fieldSpacing),
                    label = { Text(stringResource(R.string.login_password)) },
                    password = password,
                    onPasswordChange = onPasswordChanged,
                    options = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    actions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            onCreateAccount()
                        }
                    )
                )

                // The error, hint, consent, legal text and button are spaced by `itemSpacing` and
                // left-aligned unless a child aligns itself.
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        LocalAppDimens.current.itemSpacing,
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The error box appears only when a message exists. It has no label, and its
                    // visibility callback does nothing.
                    errorMessage?.let {
                        DiscoverableTextBox(
                            text = it,
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.fieldSpacing)
                                .padding(horizontal = LocalAppDimens.current.screenPadding),
                            label = null, onTextVisibilityChange = {}
                        )
                    }

                    // Shows which password rules the current characteristics meet, and updates as
                    // `onPasswordChanged` feeds new passwords through state.
                    PasswordStrengthHint(
                        characteristics = characteristics,
                        modifier = Modifier
                            .padding(
                                top = LocalAppDimens.current.itemSpacing,
                                bottom = LocalAppDimens.current.fieldSpacing
                            )
                            .padding(horizontal = LocalAppDimens.current.screenPadding),
                        color = MaterialTheme.colors.onSurface
                    )

                    // The checkbox state comes in as `isChecked`. Toggling it reports back through
                    // `onAdConsentChanged`, and the link opens the marketing-permission flow.
                    MarketingBanner(
                        isAdConsentGranted = isChecked,
                        onAdConsentGrantedChange = onAdConsentChanged,
                        onAdConsentLinkClick = onMarketingClick
                    )

                    Text(
                        modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                        text = stringResource(id = R.string.signup_legal_consent),
                        fontSize = MaterialTheme.typography.body2.fontSize
                    )

                    // `clickable` makes the whole centred link text open the legal flow.
                    TextLinkStyle(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = LocalAppDimens.current.itemSpacing)
                            .padding(horizontal = LocalAppDimens.current.screenPadding)
                            .clickable(onClick = onLegalClick),
                        text = stringResource(id = R.string.signup_link_imprint_agb_privacy)
                    )

                    // The debug button offers only the `SkipCognito` action. Its click handler
                    // ignores which action was chosen and always calls `onSkipCognito`. The
                    // create-account button goes in as its content. That button is enabled only
                    // when the password characteristics are valid and the email passes
                    // `isValidEmail`, so in the previews "123123" with `valid = false` keeps it
                    // disabled. While `isLoading` is true it shows as busy.
                    DebugButton(
                        modifier = Modifier.padding(horizontal = LocalAppDimens.current.screenPadding),
                        actions = listOf(SignupDebugAction.SkipCognito),
                        onActionClick = { onSkipCognito() },
                        content = {
                            GradientGlowButton(
                                modifier = Modifier.weight(1f),
                                isBusy = isLoading,
                                isEnabled = characteristics.valid && email.isValidEmail(),
                                text = stringResource(id = R.string.signup_create_account),
                                onClick = onCreateAccount
                            )
                        }
                    )
                }
            }
        }
    )
}
