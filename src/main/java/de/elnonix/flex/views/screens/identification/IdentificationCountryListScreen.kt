/*
 * Shows a searchable list of countries for identity-document selection, driven by a Koin-provided
 * view model. The public screen collects the view model's state, starts loading once, and hands
 * the filtered countries, error, loading flag and query to a stateless content composable. That
 * composable draws a search bar, optional error and empty-state text, and then either a spinner or
 * a clickable list of country names. A tapped country flows back up to the screen. The screen
 * preloads that country's document hint images and then navigates with an argument that depends on
 * how many documents the country has. A preview renders the content with fixed sample data.
 */
package de.elnonix.flex.views.screens.identification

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.RippleItemsLazyColumn
import de.elnonix.flex.compose.funkComponents.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.SearchBar
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.FixedHeaderScreen
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.Destination
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.NavigationAccess
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.DocumentType
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckCountriesViewModel
import de.elnonix.flex.views.extensions.preloadImage
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * The sample data has one country with a single document and one with two, so the list shows both
 * shapes. All callbacks are no-ops, so tapping does nothing here.
 */
@Preview
@Composable
private fun IdentificationCountryListPreview() {
    AppTheme {
        IdentificationCountryListScreenContent(
            countries = listOf(
                IdentificationCountry(
                    countryCode = "DE",
                    countryName = "Deutschland",
                    documents = listOf(
                        IdentificationDocument(
                            label = "Personalausweis / female / active",
                            documentTypeId = "1",
                            documentType = DocumentType.ID,
                            imageURLs = emptyList()
                        )
                    )
                ),
                IdentificationCountry(
                    countryCode = "XX",
                    countryName = "Phantasiestaat",
                    documents = listOf(
                        IdentificationDocument(
                            label = "ID / male / active",
                            documentTypeId = "2",
                            documentType = DocumentType.ID,
                            imageURLs = emptyList()
                        ),
                        IdentificationDocument(
                            label = "ID / male / active",
                            documentTypeId = "3",
                            documentType = DocumentType.ID,
                            imageURLs = emptyList()
                        )
                    )
                )
            ),
            errorMessage = "",
            showEmptyState = false,
            isLoading = false,
            onCountryClick = {},
            searchQuery = "",
            onSearchQueryChange = {}
        )
    }
}

@Composable
fun IdentificationCountryListScreen() {
    val navigationAccess = LocalNavigationAccess.current

    val viewModel: IdCheckCountriesViewModel = getViewModel()
    // Reading `globalState.value` below subscribes this composable to the state flow, so every
    // state change recomposes the screen with fresh values.
    val globalState = viewModel.state.collectAsState()

    val context = LocalContext.current

    // The `Unit` key makes the load run once when the screen enters composition. Recompositions
    // caused by state updates do not restart it.
    LaunchedEffect(Unit) {
        viewModel.loadCountries()
    }

    TrackScreen(ScreenName.identificationNational)

    // The empty-state flag is true only when a query is typed and nothing matches. An empty list
    // with no query shows no message. On click, a country with more than one document goes to the
    // document list with the whole country as argument. With two documents that is
    // `IdentificationDocumentList(country)`; with one it is
    // `IdentificationDocumentNumber(documents.first())`. A country with zero documents also takes
    // the second branch, where `first()` throws on an empty list.
    IdentificationCountryListScreenContent(
        countries = globalState.value.filteredCountries,
        errorMessage = globalState.value.error?.message,
        isLoading = globalState.value.isLoading,
        showEmptyState = globalState.value.searchQuery.isNotEmpty() && globalState.value.filteredCountries.isEmpty(),
        onCountryClick = {
            // Preload the document hint images before navigating
            it.documents.forEach { document ->
                document.getHintUrl()?.let { context.preloadImage(it) }
            }

            navigationAccess.navigateKeepingFlowWithArgument(
                (if (it.documents.size > 1) FunkDestination.IdentificationDocumentList else FunkDestination.IdentificationDocumentNumber) as Destination<Any>,
                if (it.documents.size > 1) it else it.documents.first()
            )
        },
        onSearchQueryChange = viewModel::updateSearchQuery,
        searchQuery = globalState.value.searchQuery
    )
}

/**
 * Holds no state of its own. Everything comes in as parameters and user actions go out through the
 * two callbacks, which is what lets the preview drive it with fixed data.
 */
@Composable
private fun IdentificationCountryListScreenContent(
    countries: List<IdentificationCountry>,
    errorMessage: String?,
    isLoading: Boolean,
    showEmptyState: Boolean,
    onCountryClick: (IdentificationCountry) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    searchQuery: String
) {
    FixedHeaderScreen(
        topBar = { BackTopAppBar(contentPadding = it, title = { Text(stringResource(R.string.id_countries_subtitle)) }) },
        header = { ScreenHeader(title = stringResource(R.string.id_countries_title)) },
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Only the search, error and empty-state block gets horizontal padding here. The
                // list below receives its horizontal padding through its own parameter instead.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)) {
                    // The bar is seeded with the current query from state. Each edit is passed
                    // straight to `onSearchQueryChange`, which in the real screen updates the view
                    // model's query and filtered list.
                    SearchBar(
                        modifier = Modifier.fillMaxWidth(),
                        hint = stringResource(R.string.id_countries_search),
                        initialText = searchQuery,
                        keyboardType = KeyboardType.Text,
                        onTextChange = onSearchQueryChange
                    )

                    // The box appears for any non-null message, including an empty string. This
                    // differs from the spinner check below, which treats empty and null alike.
                    errorMessage?.let {
                        ErrorTextBox(text = errorMessage, modifier = Modifier
                            .padding(top = LocalAppDimens.current.verticalPadding)
                            .fillMaxWidth()
                        )
                    }

                    // Shown above the list rather than in place of it. The list still renders
                    // beneath it, but with no rows.
                    if (showEmptyState) {
                        Text(
                            text = stringResource(R.string.id_countries_empty_state),
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.verticalPadding)
                                .fillMaxWidth()
                        )
                    }
                }

                // The spinner replaces the list only while loading and with no non-empty error.
                // Once an error message is present, the list branch renders instead, even if
                // loading has not finished.
                if (isLoading && errorMessage.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.verticalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                            color = accent
                        )
                    }
                } else {
                    // Rows are country names mapped in the same order as `countries`, so the
                    // clicked index maps straight back to the matching country object. For
                    // example, index 1 resolves to `countries[1]`. The empty divider lambda draws
                    // nothing between rows, and `it` is the padding supplied by
                    // `FixedHeaderScreen`.
                    RippleItemsLazyColumn(
                        contentPadding = it,
                        contentColor = MaterialTheme.colors.onBackground,
                        arrow = painterResource(R.drawable.ic_baseline_chevron_right_24),
                        divider = {},
                        items = countries.map { country -> country.countryName },
                        onItemClick = { index -> onCountryClick(countries[index]) },
                        topPadding = LocalAppDimens.current.verticalPadding,
                        horizontalPadding = LocalAppDimens.current.horizontalPadding
                    )
                }
            }
        }
    )
}
