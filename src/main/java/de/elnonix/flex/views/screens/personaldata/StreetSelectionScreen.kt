/*
 * Lets the user pick a street for an address: the stateful entry point loads streets for the
 * address's postal code through AddressStreetViewModel and draws a stateless content composable
 * from the state it collects. Search text goes back to the view model through updateSearchQuery,
 * and the filtered list, the empty flag, the error and the loading flag come back through the
 * state flow. Picking a row clears focus and moves to the house number step, carrying a copy of
 * the address with the chosen street set.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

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
import de.elnonix.flex.viewmodels.onboarding.address.AddressStreetViewModel
import de.elnonix.flex.viewmodels.onboarding.address.AddressStreetsState
import de.elnonix.funk.R

import org.koin.androidx.compose.getViewModel

@Composable
fun StreetSelectionScreen(address: Address) {
    // Koin resolves the view model, so its state outlives recompositions of this function.
    val viewModel = getViewModel<AddressStreetViewModel>()

    // Each new state value recomposes the screen, so search results and loading changes show up
    // without any manual refresh.
    val state by viewModel.state.collectAsState()

    val navigationAccess = LocalNavigationAccess.current
    val focusManager = LocalFocusManager.current

    // With Unit as the key, the load runs once when the screen enters composition, not on every
    // recomposition, and does not rerun when the search query changes.
    LaunchedEffect(Unit) {
        viewModel.loadStreets(address.postalCode)
    }

    TrackScreen(ScreenName.addressStreet)

    // Each field of the collected state maps directly to a parameter of the content, which keeps
    // the content previewable without a view model.
    return StreetSelectionScreenContent(
        searchQuery = state.searchQuery,
        onSearchChanged = viewModel::updateSearchQuery,
        showEmptyState = state.isFilteredEmpty,
        errorMessage = state.error?.message,
        isLoading = state.isLoading,
        streets = state.filteredStreets,
        onStreetSelected = {
            focusManager.clearFocus()
            navigationAccess.navigateKeepingFlowWithArgument(
                FunkDestination.AddressHouseNumber,
                address.copy(street = it)
            )
        }
    )
}

/**
 * Every parameter has a default, so calling it with no arguments, as the preview does, shows an
 * empty query, the empty-state text and an empty list.
 */
@Composable
fun StreetSelectionScreenContent(
    searchQuery: String? = "",
    onSearchChanged: (String) -> Unit = {},
    showEmptyState: Boolean = true,
    errorMessage: String? = null,
    isLoading: Boolean = false,
    streets: List<String> = listOf(),
    onStreetSelected: (street: String) -> Unit = {}
) {
    FixedHeaderScreen(
        topBar = {
            BackTopAppBar(contentPadding = it)
        },
        header = {
            ScreenHeader(
                title = stringResource(id = R.string.address_flow_title),
                subtitle = stringResource(id = R.string.address_flow_street_title),
                caption = stringResource(id = R.string.address_flow_description)
            )
        }
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the search, empty and error block gets horizontal padding here; the spinner row
            // and the list below apply the same padding through their own arguments.
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchBar(
                    hint = stringResource(id = R.string.common_street),
                    initialText = searchQuery,
                    requestFocus = true,
                    onTextChange = { onSearchChanged(it) }
                )
                // This text sits under the search bar, and the list below still renders whatever
                // items it receives.
                if (showEmptyState) {
                    Text(
                        text = stringResource(id = R.string.personal_data_street_empty_state),
                        modifier = Modifier
                            .padding(top = LocalAppDimens.current.verticalPadding),
                        textAlign = TextAlign.Center,
                        style = bodyStyle
                    )
                }

                // The error box appears only for a non-null message and can show together with the
                // empty-state text.
                errorMessage?.let {
                    ErrorTextBox(
                        modifier = Modifier
                            .padding(top = LocalAppDimens.current.verticalPadding),
                        text = it
                    )
                }
            }

            // While loading, the spinner replaces the list entirely, so rows cannot be clicked
            // until loading ends.
            if (isLoading) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.verticalPadding)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner uses the button icon size so it matches the small inline
                    // indicators used on buttons.
                    CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        color = accent
                    )
                }
            } else {
                // The click handler maps the row index back into the same list passed as items, so
                // both must be the same list for the right street to be chosen.
                RippleItemsLazyColumn(
                    contentPadding = paddingValues,
                    items = streets,
                    onItemClick = { index -> onStreetSelected(streets[index]) },
                    topPadding = LocalAppDimens.current.verticalPadding,
                    horizontalPadding = LocalAppDimens.current.horizontalPadding,
                    secondaryColor = MaterialTheme.colors.surface,
                    arrow = painterResource(R.drawable.ic_baseline_chevron_right_24)
                )
            }
        }

    }
}

@Preview
@Composable
private fun StreetSelectionScreenContentPreview() {
    AppTheme {
        // Without arguments, the preview shows the empty-state text and no rows.
        StreetSelectionScreenContent()
    }
}
