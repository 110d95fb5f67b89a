/*
 * Lets the user type a SIM card's ICCID by hand and submit it for activation. ICCIDEntryScreen
 * gets SimActivationViewModel from Koin, collects its state and passes the entered code, validity,
 * loading flag and error message into the stateless ICCIDEntryContent. Text edits go back through
 * the view model's listener, and submitting calls validateIccidAndActivateSim. A separate
 * collector on activationEventFlow moves navigation forward. Two previews render the content with
 * and without an error message.
 */
package de.elnonix.flex.views.screens.simactivation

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point: it wires view model state and callbacks into ICCIDEntryContent and turns
 * activation events into navigation.
 */
@Composable
internal fun ICCIDEntryScreen() {
    val navAccess = LocalNavigationAccess.current
    val vm = getViewModel<SimActivationViewModel>()
    val state by vm.state.collectAsState()

    // Keying on Unit starts the collector once when the screen enters composition, and
    // recompositions do not restart it; collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = Unit) {
        vm.activationEventFlow.collect {
            // Each emitted event advances the flow, and the event's value is ignored.
            navAccess.advanceFlow()
        }
    }

    TrackScreen(ScreenName.simActivationManually)

    ICCIDEntryContent(
        iccid = state.enteredCode,
        onIccidChange = vm.simNumberChangedListener,
        isEnteredCodeValid = state.isEnteredCodeValid,
        isLoading = state.isLoading,
        errorMessage = state.error?.message
    ) {
        // This trailing lambda becomes onSubmit, so both the keyboard Done action and the submit
        // button end up here with the entered code from state.
        vm.validateIccidAndActivateSim(state.enteredCode)
    }
}

/**
 * Stateless layout that renders only what it is given, which lets the previews below drive it with
 * fixed values.
 */
@Composable
private fun ICCIDEntryContent(
    iccid: String,
    onIccidChange: (enteredString: String) -> Unit,
    isEnteredCodeValid: Boolean,
    isLoading: Boolean,
    errorMessage: String?,
    onSubmit: () -> Unit
) {
    // Back handling depends on two inputs. For example, isLoading true with errorMessage null
    // passes a no-op lambda to onBackPressed. isLoading true with errorMessage "x" passes null, as
    // does isLoading false.
    de.elnonix.flex.compose.components.ScreenTemplate(
        topBar = { paddingValues ->
            val isBackButtonDisabled = isLoading and errorMessage.isNullOrEmpty()

            BackTopAppBar(
                title = { Text(stringResource(R.string.iccid_picker_title)) },
                contentPadding = paddingValues,
                onBackPressed = if (isBackButtonDisabled) ({}) else null
            )
        },
        content = { padding ->
            val dimens = LocalAppDimens.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.mediumPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Headline Text
                Text(
                    text = stringResource(R.string.iccid_entry_headline),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimens.mediumPadding),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )

                // Done calls onSubmit without checking isEnteredCodeValid. The button, by
                // contrast, is enabled only when the code is valid.
                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
                val keyboardActions = KeyboardActions(onDone = { onSubmit() })

                // Input
                EditableTextBox(
                    modifier = Modifier
                        .padding(top = dimens.mediumPadding),
                    label = stringResource(R.string.iccid_entry_textfield),
                    text = iccid,
                    onTextChanged = onIccidChange,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions
                )

                // Error text above the submit button
                errorMessage?.let {
                    // Rendered whenever errorMessage is non-null. The button's top padding,
                    // however, is dropped only for a non-empty message, so an empty string shows
                    // this box and keeps the padding.
                    ErrorTextBox(
                        modifier = Modifier
                            .padding(top = dimens.mediumPadding),
                        false,
                        text = it
                    )
                }

                // Submit button
                GradientGlowButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (errorMessage.isNullOrEmpty()) dimens.mediumPadding else 0.dp, bottom = padding.calculateBottomPadding()),
                    isBusy = isLoading,
                    isEnabled = isEnteredCodeValid,
                    text = stringResource(R.string.iccid_entry_submit),
                    onClick = onSubmit
                )
            }
        }
    )
}

/**
 * Preview of the initial state: empty ICCID, marked valid, not loading, no error.
 */
@Preview
@Composable
private fun ICCIDEntryScreenPreview() {
    AppTheme {
        ICCIDEntryContent("", {}, true, false, null) {}
    }
}

/**
 * Same as the first preview, plus an error message so the error box and the button spacing without
 * top padding are visible.
 */
@Preview
@Composable
private fun ICCIDEntryScreenWithErrorPreview() {
    AppTheme {
        ICCIDEntryContent("", {}, true, false, "Unexpected error") {}
    }
}
