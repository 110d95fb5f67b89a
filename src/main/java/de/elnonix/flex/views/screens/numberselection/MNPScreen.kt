/*
 * Builds a phone-number entry screen that asks the view model for a TAN reference and navigates on
 * once one arrives. MNPScreen turns the view model's LiveData into Compose state, sets up effects
 * for the SMS retriever, navigation and cleanup, and hands plain values and callbacks to the
 * stateless MNPScreenContent. MNPScreenContent draws the field, an optional error box and two
 * buttons. It forwards text edits through onPhoneNumberChanged and sends both the keyboard Done
 * action and the primary click to requestTAN. A preview draws a fixed copy of the layout without
 * any view model.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.mnp.MNPViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Must run inside a composition that provides LocalNavigationAccess, and getViewModel resolves
 * MNPViewModel from Koin, so a Koin module must supply it.
 */
@Composable
fun MNPScreen() {
    val navigationAccess = LocalNavigationAccess.current

    val viewModel: MNPViewModel = getViewModel()
    // Until the LiveData emit, loading and phoneNumberValid read as false, so the primary action
    // starts disabled, while error and phoneNumber start as null.
    val loading by viewModel.loading.observeAsState(initial = false)
    val error by viewModel.error.observeAsState()
    val phoneNumber by viewModel.phoneNumber.observeAsState()
    val secondaryEnabled by viewModel.phoneNumberValid.observeAsState(initial = false)
    val tanReference by viewModel.tanReference.observeAsState(initial = null)
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the SMS retriever is restarted once when the screen enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.restartSmsRetriever()
    }

    // Re-runs whenever tanReference changes. A null value does nothing, and a non-null one
    // navigates to the TAN destination with that reference as its argument.
    LaunchedEffect(tanReference) {
        tanReference?.let {
            navigationAccess.navigateKeepingFlowWithArgument(
                destination = FunkDestination.NumberSelectionMNPTan,
                argument = it
            )
        }
    }

    // Clearing the reference on leave matters: if the view model still held it when this screen is
    // composed again, the effect above would see a non-null value and navigate forward at once.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.clearTanReference()
        }
    }

    TrackScreen(ScreenName.mnpNumberInput)

    // The flag named secondaryEnabled drives GradientGlowButton and is true only when not loading
    // and the number is valid. For example, valid=true with loading=false gives true, while
    // loading=true gives false whatever the validity. The primary click clears focus after
    // requesting the TAN, which drops the keyboard.
    MNPScreenContent(
        error = error?.message,
        loading = loading,
        secondaryEnabled = loading.not() && secondaryEnabled,
        phoneNumber = phoneNumber,
        onPrimaryClick = {
            viewModel.requestTAN()
            focusManager.clearFocus()
        },
        onSecondaryClick = {
            navigationAccess.startFlow(FunkDestination.FaqForTag, FAQTag.mnpTag)
        },
        onPhoneNumberChanged = viewModel.onPhoneNumberEntered
    )
}

/**
 * Holds no state of its own. Every value comes from parameters, and every user action goes out
 * through the three callbacks.
 */
@Composable
private fun MNPScreenContent(
    error: String?,
    loading: Boolean,
    secondaryEnabled: Boolean,
    phoneNumber: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, tied to the text field through the
    // modifier below.
    val focusRequester = remember { FocusRequester() }

    // ScreenTemplate hands padding to both slots. The top bar uses it directly, and the content
    // only applies its bottom part, on the last button.
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, title = {
            Text(text = stringResource(R.string.mnp_title), style = MaterialTheme.typography.subtitle2)
        }) },
        content = { paddingValues ->
        Column(
            modifier = Modifier
                .padding(horizontal = LocalAppDimens.current.horizontalPadding)
        ) {
            Text(
                text = stringResource(id = R.string.mnp_number_subline),
                modifier = Modifier.padding(vertical = LocalAppDimens.current.horizontalPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // A null number from the view model shows as an empty field.
            val nuxSheetInput = phoneNumber.orEmpty()
            // The value is rebuilt on every recomposition with a collapsed selection at the end.
            // For "0151" that is TextRange(4, 4), so the caret stays pinned to the end and cannot
            // be kept mid-text. Only it.text is forwarded, so what the field shows changes only
            // after the view model updates phoneNumber. While loading, the field is both disabled
            // and read-only.
            OutlinedTextField(
                value = TextFieldValue(
                    text = nuxSheetInput,
                    selection = TextRange(nuxSheetInput.length, nuxSheetInput.length)
                ),
                onValueChange = { onPhoneNumberChanged(it.text) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(top = LocalAppDimens.current.verticalPadding),
                enabled = !loading,
                readOnly = loading,
                textStyle = TextStyle(color = MaterialTheme.colors.onBackground),
                placeholder = {
                    Text(text = "Handynummer")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onPrimaryClick()
                    }
                ),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = MaterialTheme.colors.primary,
                    unfocusedBorderColor = MaterialTheme.colors.primary
                )
            )

            // The error box appears only when MNPScreen passed a non-null message, that is, when
            // the view model's error has a message.
            if (error != null) {
                ErrorTextBox(
                    Modifier.padding(top = LocalAppDimens.current.mediumPadding),
                    false,
                    error
                )
            }
            // Opens the FAQ flow via onSecondaryClick and is disabled while a request is loading.
            BorderButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.horizontalPadding),
                isEnabled = !loading,
                text = stringResource(id = R.string.mnp_number_secondary_button),
                onClick = onSecondaryClick
            )
            // Receives loading and the computed secondaryEnabled flag positionally. The template's
            // bottom padding is applied here, so it sits above whatever the template reserves at
            // the bottom.
            GradientGlowButton(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                loading,
                secondaryEnabled,
                stringResource(id = R.string.mnp_number_primary_button),
                onClick = onPrimaryClick
            )

        }
    })
}

/**
 * Draws the top bar, subline, an empty field and the border button with fixed values and no-op
 * callbacks, so it needs no view model, Koin or navigation.
 */
@Composable
@Preview
private fun MNPScreenPreview() {
    AppTheme {
        ScreenTemplate(
            topBar = { BackTopAppBar(contentPadding = it, title = {
                Text(text = stringResource(R.string.mnp_title), style = MaterialTheme.typography.subtitle2)
            }) },
            content = { _ ->
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
            ) {
                Text(
                    text = stringResource(id = R.string.mnp_number_subline),
                    modifier = Modifier.padding(vertical = LocalAppDimens.current.horizontalPadding),
                    style = MaterialTheme.typography.body1
                )
                // With empty text, TextRange(nuxSheetInput.length) is a collapsed range at 0, the
                // same caret-at-end rule as the live screen.
                val nuxSheetInput = ""
                OutlinedTextField(
                    value = TextFieldValue(
                        text = nuxSheetInput,
                        selection = TextRange(nuxSheetInput.length)
                    ),
                    onValueChange = { /* no op */  },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.verticalPadding),
                    enabled = true,
                    readOnly = false,
                    textStyle = TextStyle(color = MaterialTheme.colors.onBackground),
                    placeholder = {
                        Text(text = "Handynummer")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(

                    ),
                    singleLine = true
                )
                BorderButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.horizontalPadding),
                    isEnabled = true,
                    text = stringResource(id = R.string.mnp_number_secondary_button),
                    onClick = {}
                )

            }
        })
    }
}
