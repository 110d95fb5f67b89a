/*
 * Collects a house number during the personal data flow and saves it into a copy of the address
 * passed in. HouseNumberScreen keeps the typed text in saveable state and reads loading and error
 * from the view model's state flow. It passes these values and callbacks to a stateless content
 * composable that draws the form. Pressing continue, or Done on the keyboard, calls
 * saveCustomerAddress, and every event later emitted on addressEvents advances the navigation
 * flow.
 */
package de.elnonix.flex.views.screens.personaldata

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.viewmodels.onboarding.address.AddressHouseNumberViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * View of the address/house number screen in personal data flow.
 */
@Composable
fun HouseNumberScreen(address: Address) {
    val navigationAccess = LocalNavigationAccess.current
    val houseNumberViewModel = getViewModel<AddressHouseNumberViewModel>()
    val houseNumberState = houseNumberViewModel.state.collectAsState()
    // rememberSaveable keeps the typed value across configuration changes; it starts empty, so the
    // continue button begins disabled.
    var houseNumber by rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves; the emitted value is ignored, so any event moves the flow on.
    LaunchedEffect(key1 = Unit) {
        houseNumberViewModel.addressEvents.collect {
            navigationAccess.advanceFlow()
        }
    }

    // A null error gives a null errorText, which hides the error box. onContinue clears focus to
    // close the keyboard, then saves a copy of the address in which only houseNumber is replaced
    // by the typed text.
    HouseNumberScreenContent(
        text = houseNumber,
        onValueChange = { houseNumber = it },
        errorText = houseNumberState.value.error?.message,
        isLoading = houseNumberState.value.isLoading,
        onContinue = {
            focusManager.clearFocus()
            houseNumberViewModel.saveCustomerAddress(address.copy(
                houseNumber = houseNumber
            ))
        }
    )
}

@Composable
private fun HouseNumberScreenContent(
    text: String = "",
    onValueChange: (String) -> Unit = {},
    errorText: String? = null,
    isLoading: Boolean = false,
    onContinue: () -> Unit = {}
) {
    // remember keeps one FocusRequester across recompositions, so the field's modifier and the
    // focus effect refer to the same instance.
    val focusRequester = remember { FocusRequester() }

    // Runs once after the first composition, when the requester is already attached to the text
    // field below, so the field opens focused.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    ScreenTemplate(
        topBar = {
            BackTopAppBar(contentPadding = it)
        }, content = {
        DraggableColumn(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
            values = it
        ) {
            Text(
                text = stringResource(id = R.string.personal_data_headline),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.contentPadding),
                textAlign = TextAlign.Center,
                style = androidx.compose.material.MaterialTheme.typography.h5
            )

            Text(
                text = stringResource(id = R.string.personal_data_address_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppDimens.current.contentPadding),
                textAlign = TextAlign.Center,
                style = androidx.compose.material.MaterialTheme.typography.body1
            )

            // Blank text or a running save disables the button; for example, "  " gives false, and
            // "12a" gives true only while not loading.
            val isEnabled = text.isNotBlank() && !isLoading

            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
            // The keyboard Done action checks only that the text is not blank; while loading, the
            // field itself is disabled.
            val keyboardActions =  KeyboardActions (onDone = {
                if (!text.isNullOrBlank()) {
                    onContinue()
                }
            })

            // Text changes go straight back to the caller, which owns the value, so this field
            // shows whatever text it is given.
            EditableTextBox(
                text = text,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(vertical = LocalAppDimens.current.fieldSpacing),
                label = stringResource(id = R.string.common_house_number),
                onTextChanged = onValueChange,
                singleLine = true,
                enabled = !isLoading,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
            // The error box appears only when an error message is present.
            errorText?.let {
                ErrorTextBox(
                    modifier = Modifier
                        .padding(bottom = LocalAppDimens.current.fieldSpacing),
                    text = errorText
                )
            }

            // isBusy shows the loading state on the button while a save is running, and isEnabled
            // blocks clicks until the text is filled in.
            GradientGlowButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.contentPadding),
                isBusy = isLoading,
                isEnabled = isEnabled,
                text = stringResource(id = R.string.common_continue),
                onClick = onContinue
            )
        }
    })
}

@Preview
@Composable
private fun HouseNumberScreenContentPreview() {
    // Renders the content with its defaults: empty text, no error and not loading, so the button
    // appears disabled.
    AppTheme {
        HouseNumberScreenContent()
    }
}
