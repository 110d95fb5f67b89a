/*
 * Lets the user type a postcode, fetches the matching cities once it is long enough, and moves on
 * to street entry with the chosen city. CitySelectionScreen owns the typed text and reads loading,
 * error, idle and city-list state from AddressCityViewModel. It passes all of it into the
 * stateless CitySelectionContent, which only renders and reports edits and taps back through
 * callbacks. Control runs in a loop: an edit updates searchText, which may start a lookup in the
 * view model, and the view model's new state then redraws the content.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.funk.R
import de.elnonix.flex.compose.components.RippleItemsLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.FixedHeaderScreen
import de.elnonix.flex.compose.funkComponents.ScreenHeader
import de.elnonix.flex.compose.funkComponents.SearchBar
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.theme.bodyStyle
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.address.AddressCityViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Stateless, so every value comes from the caller. The defaults give an idle, empty screen, which
 * is what the preview below shows.
 */
@Composable
private fun CitySelectionContent(
    isLoading: Boolean = false,
    searchText: String? = null,
    onSearchTextChange: (String) -> Unit = {},
    errorText: String? = null,
    maxLength: Int = 3,
    cities: List<String> = listOf(),
    showEmptyState: Boolean = true,
    onCitySelected: (String) -> Unit = {},
) {
    FixedHeaderScreen(
        topBar = { BackTopAppBar(contentPadding = it) },
        header = { ScreenHeader(title = stringResource(R.string.personal_data_address_your_address_heading),
            subtitle = stringResource(R.string.address_city_body)) },
    ) { paddingValues ->
        Column {
            Column(
                modifier =
                    Modifier.padding(
                        horizontal = LocalAppDimens.current.horizontalPadding,
                    ),
            ) {
                // initialText is fed from the caller's searchText. Each keystroke goes back out
                // through onSearchTextChange rather than being kept here.
                SearchBar(
                    hint = stringResource(R.string.common_postcode),
                    initialText = searchText,
                    keyboardType = KeyboardType.Number,
                    maxLength = maxLength - 1,
                    onTextChange = { onSearchTextChange(it) },
                )

                // Shown on its own, without depending on errorText. When the caller reports an
                // idle state and an error together, both the hint and the error box appear.
                if (showEmptyState) {
                    Text(
                        modifier =
                            Modifier.padding(
                                top = LocalAppDimens.current.verticalPadding,
                            ),
                        text = stringResource(R.string.personal_data_city_empty_state),
                        style = bodyStyle,
                        textAlign = TextAlign.Start,
                    )
                }

                // The lambda parameter shadows the outer errorText. The box is only composed when
                // a message exists.
                errorText?.let { errorText ->
                    ErrorTextBox(
                        modifier =
                            Modifier.padding(
                                vertical = LocalAppDimens.current.verticalPadding,
                            ),
                        text = errorText,
                    )
                }
            }
            // Loading and the list exclude each other. While a lookup runs, the spinner takes the
            // list's place, so cities from an earlier postcode are hidden until loading ends.
            if (isLoading) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = LocalAppDimens.current.verticalPadding,
                            )
                            .padding(
                                horizontal = LocalAppDimens.current.horizontalPadding,
                            ),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    CircularProgressIndicator(
                        Modifier
                            .size(
                                ButtonDefaults.MinHeight,
                            ),
                        color = accent,
                    )
                }
            } else {
                // paddingValues from FixedHeaderScreen goes to the list as contentPadding, so the
                // scrolling items keep clear of the fixed header area. The click callback gets an
                // index, which is mapped back through the same cities list that was rendered.
                RippleItemsLazyColumn(
                    contentPadding = paddingValues,
                    dividerColor = MaterialTheme.colors.onBackground,
                    arrow = painterResource(R.drawable.ic_baseline_chevron_right_24),
                    items = cities,
                    onItemClick = { onCitySelected(cities[it]) },
                    topPadding = LocalAppDimens.current.verticalPadding,
                    horizontalPadding = LocalAppDimens.current.horizontalPadding,
                )
            }
        }
    }
}

@Composable
fun CitySelectionScreen() {
    val navController = LocalNavigationAccess.current
    // The view model is resolved through Koin, so its state outlives recomposition of this screen.
    val viewModel: AddressCityViewModel = getViewModel()
    // Reading state through a delegate makes this composable recompose whenever the view model
    // publishes a new state.
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the typed postcode across configuration changes, and the
    // LaunchedEffect below is keyed on it.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Only look up cities once a full postcode has been entered
    LaunchedEffect(searchText) {
        // Each change of searchText cancels the previous effect and starts a new one. For example,
        // typing "1234" starts no load, while "12345" calls loadCities once.
        if (searchText.length >= 5) {
            viewModel.loadCities(searchText)
        }
    }

    // Reports the address-city screen to tracking each time this screen enters composition.
    TrackScreen(name = ScreenName.addressCity)
    // On a tap, focus is cleared first so the keyboard is gone before navigation. The Address
    // argument takes its postal code from the view model's state, not from searchText.
    CitySelectionContent(
        isLoading = state.isLoading,
        searchText = searchText,
        onSearchTextChange = { searchText = it },
        errorText = state.error?.message,
        maxLength = 5,
        cities = state.cities,
        showEmptyState = state.isIdle,
        onCitySelected = {
            focusManager.clearFocus()
            navController.navigateKeepingFlowWithArgument(
                destination = FunkDestination.AddressStreet,
                argument =
                    Address(
                        postalCode = state.postalCode,
                        city = it,
                    ),
            )
        },
    )
}

/**
 * Renders the content with its defaults inside AppTheme, so the preview needs no view model or
 * navigation.
 */
@Composable
@Preview
private fun CitySelectionScreenContentPreview() {
    AppTheme {
        CitySelectionContent()
    }
}
