/*
 * Collects a customer's first name, last name and birth date during onboarding, sends them through
 * the view model and then moves on to the postal code step. CustomerDetailsScreen gets
 * PersonalDataNameViewModel from Koin, reads its uiState as Compose state and passes plain values
 * and callbacks to the stateless CustomerDetailsContent, which draws the form. Each edit goes back
 * to the view model, whose new state causes a recomposition with the updated values. Pressing
 * continue calls updateCustomerRemotely, and any item emitted on eventFlow starts the navigation.
 * The preview renders the stateful screen, so it obtains the view model the same way the real
 * screen does.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.DatePickerField
import de.elnonix.flex.compose.funkComponents.EditableTextBox
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Holds no state of its own: every shown value arrives as a parameter and every user action leaves
 * through a callback. With the defaults it draws an empty form with no birthday, no error and a
 * disabled, idle button, and all callbacks do nothing.
 */
@Composable
private fun CustomerDetailsContent(
    isButtonEnabled: Boolean = false,
    birthday: CustomDate? = null,
    errorMessage: String? = null,
    firstName: String = "",
    isLoading: Boolean = false,
    lastName: String = "",
    onDateChanged: (CustomDate) -> Unit = {},
    onContinue: () -> Unit = {},
    onFirstNameChanged: (String) -> Unit = {},
    onLastNameChanged: (String) -> Unit = {}
) {
    // Read once per composition so the keyboard actions below can use it: Next on the first name
    // moves focus to the following field, and Done on the last name clears focus.
    val focusManager = LocalFocusManager.current
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it, content = { CustomerDetailsAppBarTitle.renderAppBarTitle() }) },
        content = { paddingValues ->
            DraggableColumn(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.smallPadding),
                values = paddingValues,
                content = {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.verticalPadding),
                        text = stringResource(R.string.personal_data_headline),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    Text(
                        modifier = Modifier.padding(top = LocalAppDimens.current.verticalPadding),
                        text = stringResource(R.string.personal_data_name_info),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.smallPadding, bottom = LocalAppDimens.current.verticalPadding),
                        fontWeight = FontWeight.Bold,
                        text = stringResource(R.string.personal_data_name_title),
                        textAlign = TextAlign.Center
                    )
                    EditableTextBox(
                        enabled = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        label = stringResource(R.string.common_firstname),
                        text = firstName,
                        onTextChanged = onFirstNameChanged,
                    )
                    EditableTextBox(
                        enabled = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        label = stringResource(R.string.common_lastname),
                        modifier = Modifier.padding(top = LocalAppDimens.current.mediumPadding),
                        onTextChanged = onLastNameChanged,
                        text = lastName,
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The two padding calls stack, so the top gets smallPadding plus
                        // verticalPadding and the bottom gets verticalPadding. This comes on top
                        // of the spacedBy gap the enclosing Column puts between its children.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppDimens.current.smallPadding, bottom = LocalAppDimens.current.verticalPadding)
                                .padding(top = LocalAppDimens.current.verticalPadding),
                            fontWeight = FontWeight.Bold,
                            text = stringResource(R.string.personal_data_birthdate_title),
                            textAlign = TextAlign.Center,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // maxDate is recomputed on every recomposition as today minus 18
                            // years, so the latest date the picker offers moves with the current
                            // day. For example, if today falls in year Y, the latest allowed
                            // birthday is the same day and month in year Y minus 18. A null
                            // birthday shows the day placeholder instead of a date.
                            DatePickerField(
                                placeholder = { Text(text = stringResource(R.string.common_day)) },
                                maxDate = CustomDate.today().minusYears(18),
                                onDateChange = onDateChanged,
                                selectedDate = birthday,
                            )
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.personal_data_birthdate_info),
                            textAlign = TextAlign.Center
                        )
                        // isNullOrEmpty treats null and an empty string alike, so neither shows
                        // the error box. Inside the branch errorMessage is smart-cast to a
                        // non-null String.
                        if (!errorMessage.isNullOrEmpty()) {
                            ErrorTextBox(text = errorMessage)
                        }
                        // Both enabling and the busy look are decided by the caller. This
                        // composable only forwards isButtonEnabled and isLoading to the button.
                        GradientGlowButton(
                            isEnabled = isButtonEnabled,
                            isBusy = isLoading,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppDimens.current.smallPadding),
                            onClick = onContinue,
                            text = stringResource(R.string.common_continue),
                        )
                    }
                }
            )

        },
    )

}

@Composable
fun CustomerDetailsScreen() {
    val navigator = LocalNavigationAccess.current
    // Resolved through Koin at composition time; the view model outlives recompositions, so its
    // uiState persists while the fields change.
    val viewModel: PersonalDataNameViewModel = getViewModel()

    // collectAsState subscribes to uiState for as long as this function is in composition. Reading
    // state.value below makes every new state trigger a recomposition of this function.
    val state = viewModel.uiState.collectAsState()

    // The Unit key starts this effect once when the screen enters composition and cancels it when
    // the screen leaves, so collect suspends for the screen's lifetime. The emitted value is
    // ignored: any event navigates to AddressPostalCode, and each further event navigates again.
    LaunchedEffect(key1 = Unit) {
        viewModel.eventFlow.collect {
            navigator.navigateKeepingFlow(FunkDestination.AddressPostalCode)
        }
    }

    TrackScreen(ScreenName.nameAge)

    // The button is enabled only when the state is valid and no request is running, so it turns
    // off while updateCustomerRemotely is in progress.
    CustomerDetailsContent(
        isButtonEnabled = state.value.isValid && !state.value.isLoading,
        birthday = state.value.birthday,
        errorMessage = state.value.error?.message,
        firstName = state.value.firstName,
        isLoading = state.value.isLoading,
        lastName = state.value.lastName,
        onDateChanged = { viewModel.onDateOfBirthChange(it) },
        onContinue = {
            if (state.value.isValid && !state.value.isLoading) viewModel.updateCustomerRemotely()
        },
        onFirstNameChanged = { viewModel.onFirstNameChange(it) },
        onLastNameChanged = { viewModel.onLastNameChange(it) }
    )
}

/**
 * Renders the full stateful screen rather than CustomerDetailsContent, so the preview needs
 * getViewModel and LocalNavigationAccess to provide values, just as on a device.
 */
@Composable
@Preview
private fun CustomerDetailsScreenContentPreview() {
    AppTheme {
        CustomerDetailsScreen()
    }
}
