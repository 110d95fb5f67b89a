/*
 * Shows the login screen and connects it to a Koin-provided LoginViewModel. LoginScreen builds the
 * view model and collects its UI state. It keeps the customer id and the skipCognito toggle in
 * saveable local state, and passes everything to the stateless LoginScreenContent. Email and
 * password edits go to the view model, while customer id edits stay local. A login press calls
 * either loginAndRefreshCustomer or skipCognito(customerId), depending on the toggle. Every value
 * on the view model's events flow advances the navigation flow.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.elnonix.flex.compose.components.DebugButton
import de.elnonix.flex.compose.components.PasswordTextBox
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.DataProtectionAndImprint
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.funk.R
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Needs KoinInternalApi because it builds a KoinViewModelFactory by hand instead of going through
 * a Koin composable helper.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun LoginScreen() {

    // Read once per composition; the event collector and the click lambdas below capture this
    // instance.
    val navigationAccess = LocalNavigationAccess.current

    // The factory below stores the view model in this owner, so the instance follows the owner's
    // lifecycle rather than this composable's.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // GlobalContext.get() only works once Koin has been started; the root scope resolves
    // LoginViewModel's dependencies.
    val scope = GlobalContext.get().scopeRegistry.rootScope

    // Koin-backed view model, remembered without qualifier and parameters
    val viewModel = remember(null, null) {
        // ViewModelProvider returns the existing instance if the owner already holds a
        // LoginViewModel, so recreation reuses it.
        val vmClazz = LoginViewModel::class
        val factory = KoinViewModelFactory(vmClazz, scope, null, null)
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }

    // Each new uiState value recomposes the screen; email, password, busy flag, error and
    // submittable flag all come from it.
    val uiState by viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current

    // Saveable state survives configuration changes; customer id and mode live only here, not in
    // the view model.
    var customerId by rememberSaveable { mutableStateOf("") }
    var skipCognito by rememberSaveable { mutableStateOf(false) }

    TrackScreen(ScreenName.login)
    // The Unit key starts the collector once per composition lifetime; leaving composition cancels
    // it.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            // The emitted value is ignored, so any event, whatever it carries, advances the flow.
            navigationAccess.advanceFlow()
        }
    }

    LoginScreenContent(
        email = uiState.email,
        errorMessage = uiState.error?.message,
        isBusy = uiState.isBusy,
        isCustomerIdAvailable = uiState.isSubmittable,
        password = uiState.password,
        skipCognito = skipCognito,
        onSkipCognitoChange = { skipCognito = it },
        customerId = customerId,
        onCustomerIdChange = { customerId = it },
        onDataProtectionClick = {
            navigationAccess.startFlow(FunkDestination.Legal)
        },
        onLoginClick = {
            focusManager.clearFocus()
            when (skipCognito) {
                // Uses the email and password already pushed into the view model through
                // onEmailChange and onPasswordChange.
                false -> viewModel.loginAndRefreshCustomer()
                true -> {
                    // Passes the customer id exactly as typed.
                    viewModel.skipCognito(customerId)
                }
            }
        },
        onEmailChanged = { viewModel.onEmailChange(it) },
        onPasswordChanged = { viewModel.onPasswordChange(it) },
        onPasswordForgottenClick = {
            navigationAccess.startFlow(FunkDestination.ForgotPassword)
        },
        appVersion = viewModel.appVersion
    )
}


/**
 * Stateless layout: every value comes in as a parameter and every edit goes out through a
 * callback. The caller owns all state, which is why previews can drive it with constants.
 */
@Composable
fun LoginScreenContent(
    email: String,
    errorMessage: String?,
    isBusy: Boolean,
    isCustomerIdAvailable: Boolean,
    password: String,
    skipCognito: Boolean,
    onSkipCognitoChange: (Boolean) -> Unit,
    customerId: String,
    onCustomerIdChange: (String) -> Unit,
    onDataProtectionClick: () -> Unit,
    onLoginClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPasswordForgottenClick: () -> Unit,
    appVersion: String = ""
) {
    // Lets the email field's Next action move focus to the password field and the password's Done
    // action clear focus.
    val focusManager = LocalFocusManager.current

    // topBar is empty; paddingValues from the template is only used for the version label's bottom
    // padding.
    ScreenTemplate(
        content = { paddingValues ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With weight 3f against the lower column's 2f, fill = false lets each take up to
                // its share of the remaining height without being stretched. For example, 500 px
                // left means at most 300 px for the image box and 200 px below.
                Box(
                    modifier = Modifier.weight(3f, false)
                ) {
                    // Crop scales the image to fill the width and clips the overflow.
                    Image(
                        bitmap = ImageBitmap.imageResource(R.drawable.image_login),
                        contentDescription = "Login Image",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )

                    // The customer id field replaces the email field at the bottom of the image,
                    // overlaying it.
                    if (skipCognito) {
                        // Done calls onLoginClick directly; the caller's lambda clears focus
                        // itself.
                        EditableTextBox(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                            keyboardOptions = KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Ascii,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = { onLoginClick() }),
                            label = "CustomerID",
                            text = customerId,
                            onTextChanged = { onCustomerIdChange(it) },
                        )

                        // In this mode the password section below is hidden, so the error is shown
                        // inside the image box instead.
                        if (errorMessage != null)
                            ErrorTextBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = LocalAppDimens.current.mediumPadding),
                                text = errorMessage,
                            )
                    } else {
                        // Next moves focus down, which lands on the password field in the lower
                        // column.
                        EditableTextBox(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                            keyboardOptions = KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                            label = stringResource(R.string.login_email),
                            text = email,
                            onTextChanged = { onEmailChanged(it) },
                        )
                    }
                }

                // The lower section holds the password field, the login button, and the legal and
                // version rows.
                Column(
                    modifier = Modifier
                        .weight(2f, false)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Password, its error line and the forgot-password link only appear in
                    // email/password mode.
                    if (!skipCognito) {
                        // On Done, focus is cleared before login is triggered.
                        PasswordTextBox(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppDimens.current.verticalPadding),
                            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                            actions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    onLoginClick()
                                }
                            ),
                            label = {
                                Text(text = stringResource(R.string.login_password))
                            },
                            password = password,
                            onPasswordChange = { onPasswordChanged(it) },
                        )

                        // Same error text as in customer-id mode, placed below the password field.
                        if (errorMessage != null) {
                            ErrorTextBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = LocalAppDimens.current.mediumPadding),
                                text = errorMessage,
                            )
                        }

                        // Aligned to the end of the column and made clickable to open the
                        // forgot-password flow.
                        Text(
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.mediumPadding)
                                .align(Alignment.End)
                                .clickable { onPasswordForgottenClick() },
                            text = stringResource(R.string.login_forgotpw)
                        )
                    }

                    // Exactly one action is offered: the one that switches to the other mode.
                    DebugButton(
                        actions = listOf(
                            when (skipCognito) {
                                // Email mode offers switching to customer-id mode.
                                false -> LoginAction.LoginWithCustomerId
                                // Customer-id mode offers switching back.
                                true -> LoginAction.LoginWithCognito
                            }
                        ),
                        onActionClick = {
                            when (it) {
                                // Each action only flips the toggle. The caller stores it, and the
                                // next recomposition swaps the fields.
                                LoginAction.LoginWithCognito -> onSkipCognitoChange(false)
                                LoginAction.LoginWithCustomerId -> onSkipCognitoChange(true)
                            }
                        }
                    ) {
                        // The button is enabled when the view model reports submittable, or in
                        // customer-id mode with a non-blank id. For example, skipCognito = true
                        // with an id of "  " stays disabled unless isCustomerIdAvailable is true.
                        GradientGlowButton(
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.mediumPadding)
                                .weight(1f),
                            isBusy = isBusy,
                            isEnabled = isCustomerIdAvailable || (skipCognito && customerId.isNotBlank()),
                            text = stringResource(R.string.login_button),
                            onClick = onLoginClick
                        )
                    }

                    // Both links go to the same callback, which the caller maps to the Legal flow.
                    DataProtectionAndImprint(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = LocalAppDimens.current.verticalPadding),
                        dataProtectionClick = { onDataProtectionClick() },
                        onImprintReferenceClick = { onDataProtectionClick() },
                    )
                    // The bottom padding comes from the template's padding values; appVersion
                    // defaults to an empty label when no value is passed.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = paddingValues.calculateBottomPadding()),
                        text = appVersion,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.colorSecondaryText),
                    )
                }
            }
        },
        topBar = {}
    )
}


/**
 * Renders the layout in email mode with inert callbacks.
 */
@Composable
@Preview
private fun LoginScreenPreview() {
    // These states are never updated, because every callback passed below is a no-op.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf("") }

    // AppTheme supplies the theme values the content reads, including the LocalAppDimens paddings.
    AppTheme {
        // appVersion is left at its default.
        LoginScreenContent(
            customerId = "",
            email = email,
            errorMessage = error,
            isBusy = false,
            isCustomerIdAvailable = false,
            password = password,
            skipCognito = false,
            onCustomerIdChange = {},
            onDataProtectionClick = {},
            onEmailChanged = {},
            onLoginClick = {},
            onPasswordChanged = {},
            onPasswordForgottenClick = {},
            onSkipCognitoChange = {},
        )
    }
}
