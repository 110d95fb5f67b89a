/*
 * Shows the MNP provider list for porting the customer's number and sends the user on once a
 * provider is picked. MNPProvidersScreen collects MNPProvidersViewModel's uiState, resets the
 * selection and loads providers when it enters composition, and reacts to changes of the selection
 * state. A supported pick navigates to MNPContractDetails with the chosen provider, and an
 * unsupported pick opens an info dialog whose visibility is local state. MNPProvidersScreenContent
 * only renders the values it is given and reports taps and search input back through callbacks.
 * The previews call it with fixed data.
 */
package de.elnonix.flex.views.screens.mnporder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.getViewModel
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.funkComponents.InfoDialog
import de.elnonix.flex.compose.funkComponents.SearchBar
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.MNPProviderType.VERIFIED_PROVIDER
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel.ProviderSelectionInteractionStates.NoSelection
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel.ProviderSelectionInteractionStates.SupportedProviderSelected
import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel.ProviderSelectionInteractionStates.UnsupportedProviderSelected
import de.elnonix.funk.R

/**
 * Sample data for the first preview. let passes VERIFIED_PROVIDER in as it, so all four entries
 * share that type.
 */
private val defaultProviders = VERIFIED_PROVIDER.let {
    listOf(
        MNPProvider("Provider 1", "Provider 1", it),
        MNPProvider("Provider 2", "Provider 2", it),
        MNPProvider("Provider 3", "Provider 3", it),
        MNPProvider("Provider 4", "Provider 4", it),
    )
}

/**
 * Stateful entry point that wires the view model, navigation and dialog state into the stateless
 * content below.
 */
@Composable
fun MNPProvidersScreen() {
    // Read from the composition local, so a provider of LocalNavigationAccess must be present
    // higher up the tree.
    val navigationAccess = LocalNavigationAccess.current
    // Koin supplies the view model. Its uiState carries the providers, filter, loading flag, error
    // and selection state used below.
    val viewModel = getViewModel<MNPProvidersViewModel>()
    // collectAsState recomposes the screen each time the view model emits a new uiState.
    val uiState by viewModel.uiState.collectAsState()
    // The safe calls yield null when the customer has no mnp, source contract or mobile number;
    // null is turned into an empty string when passed to the content.
    val phoneNumber by rememberCustomerState {
        mnp?.sourceContract?.mobileNumber?.formatted
    }
    // Plain remember keeps the flag across recompositions only, not across a configuration change.
    val infoDialogVisibility = remember { mutableStateOf(false) }
    // The Unit key makes this run once per entry into composition. Clearing first resets a
    // selection the view model may still hold from an earlier visit, then the provider list is
    // fetched.
    LaunchedEffect(Unit) {
        viewModel.clearSelectedProvider()
        viewModel.fetchMNPProviders()
    }

    // Keyed on the selection state, so it restarts only when that value changes. Setting the same
    // state twice in a row runs nothing.
    LaunchedEffect(uiState.providerSelectionState) {
        when (uiState.providerSelectionState) {
            // The !! assumes selectedProvider is always set whenever the state is
            // SupportedProviderSelected; a null there throws.
            SupportedProviderSelected -> navigationAccess.navigateKeepingFlowWithArgument(
                FunkDestination.MNPContractDetails,
                uiState.selectedProvider!!
            )
            // Only the local flag is set here; the content draws the dialog when it sees the flag.
            UnsupportedProviderSelected -> {
                infoDialogVisibility.value = true
            }
            // No action is taken in NoSelection. Closing the dialog is handled by onDismiss, not by
            // this effect.
            NoSelection -> {
            }
        }
    }
    // Reports this screen to tracking under ScreenName.numberImportProvider.
    TrackScreen(ScreenName.numberImportProvider)
    // onDismiss hides the dialog and resets the selection back to NoSelection. Both steps are needed
    // for the next pick to trigger the effect above.
    MNPProvidersScreenContent(
        error = uiState.error?.message,
        loading = uiState.isLoading,
        onUnverified = viewModel::selectUnverifiedProvider,
        onProviderSelected = viewModel::selectProvider,
        onSearchChanged = viewModel::updateFilter,
        onDismiss = {
            infoDialogVisibility.value = false
            viewModel.clearSelectedProvider()
        },
        phoneNumber = phoneNumber ?: "",
        providers = uiState.getFilteredProviders(),
        filter = uiState.filter,
        showDismissButton = uiState.shouldShowNoResults(),
        infoDialogVisibility = infoDialogVisibility.value
    )
}

/**
 * Stateless, so the previews can render every state without a view model or navigation.
 */
@Composable
private fun MNPProvidersScreenContent(
    error: String?,
    loading: Boolean,
    onUnverified: () -> Unit,
    onProviderSelected: (MNPProvider) -> Unit,
    onSearchChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    phoneNumber: String,
    providers: List<MNPProvider>,
    filter: String,
    showDismissButton: Boolean,
    infoDialogVisibility: Boolean
) {
    // The top bar's loading indicator is shown only while loading and no error is present.
    ScreenTemplate(
        topBar = { paddingValues ->
            BackTopAppBar(
                contentPadding = paddingValues,
                title = {
                    Text(text = stringResource(R.string.mnp_order_providers_actionbar_title))
                },
                isLoading = loading && error == null
            )
        }, content = { paddingValues ->
            DraggableLazyColumn(values = paddingValues) {
                // The headline formats the phone number into a string resource; with no number it
                // receives an empty string.
                item {
                    Text(
                        text = stringResource(
                            R.string.mnp_order_providers_headline,
                            phoneNumber
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                            .padding(top = LocalAppDimens.current.verticalPadding),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }
                item {
                    // The filter is passed only as initial text. Each edit goes to
                    // onSearchChanged, and the narrowed list returns through the providers
                    // parameter.
                    SearchBar(
                        hint = stringResource(R.string.mnp_order_providers_search_hint),
                        initialText = filter,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = LocalAppDimens.current.horizontalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                        onTextChange = onSearchChanged,
                    )
                }
                item {
                    // Shown when uiState.shouldShowNoResults() is true. It offers a way to
                    // continue with the typed text as an unverified provider.
                    if (showDismissButton) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                                .padding(top = LocalAppDimens.current.verticalPadding),
                            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.horizontalPadding),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.mnp_order_providers_empty_list_text),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                                    .padding(top = LocalAppDimens.current.verticalPadding),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2
                            )

                            // The label includes the current filter. The button shows as busy
                            // while loading, is disabled while an error is shown, and calls
                            // onUnverified, which maps to selectUnverifiedProvider.
                            GradientGlowButton(
                                text = stringResource(
                                    R.string.mnp_order_providers_empty_list_continue,
                                    filter ?: ""
                                ),
                                isBusy = loading,
                                isEnabled = error == null,
                                onClick = onUnverified,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
                // The error item is added only when an error exists, so it sits between the
                // empty-result block and the provider cards.
                if (error != null) {
                    item {
                        ErrorTextBox(
                            text = error,
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.mediumPadding)
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        )
                    }
                }
                // Only the first card gets top padding. For example, index 0 gets
                // horizontalPadding and index 1 gets 0.dp. The index is also shown as the card's
                // count. A tap calls onProviderSelected, and the view model's response reaches the
                // selection-state effect above.
                itemsIndexed(providers) { index, provider ->
                    CardListItemWithCount(
                        title = provider.name,
                        modifier = Modifier.padding(
                            top = LocalAppDimens.current.horizontalPadding.takeIf { index == 0 } ?: 0.dp
                        ),
                        count = index,
                        onCount = { onProviderSelected(provider) }
                    )
                }
            }
            if (infoDialogVisibility) {
                // Drawn inside the content lambda over the list; its OK button calls onDismiss.
                InfoDialog(
                    title = stringResource(R.string.mnp_order_providers_unsupported_provider_title),
                    message = stringResource(R.string.mnp_order_providers_unsupported_provider_subline),
                    onOkClick = onDismiss
                )
            }
        }
    )

}

/**
 * Default state: four verified providers, no filter, no error and no dialog.
 */
@Preview
@Composable
fun MNPProvidersScreenContentPreview() {
    // AppTheme supplies the typography and dimensions the content reads from MaterialTheme and
    // LocalAppDimens.
    AppTheme {
        MNPProvidersScreenContent(
            null,
            false,
            onProviderSelected = { },
            onUnverified = { },
            filter = "",
            onSearchChanged = { },
            onDismiss = {},
            phoneNumber = "+49157 1234",
            providers = defaultProviders,
            showDismissButton = false,
            infoDialogVisibility = false
        )
    }
}

/**
 * The content neither filters nor sorts, so this preview shows the three items in the order given
 * even though the filter is set.
 */
@Preview
@Composable
fun MNPProvidersScreenContentSearchPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            null,
            false,
            onProviderSelected = { },
            onUnverified = { },
            onSearchChanged = { },
            filter = "Item1",
            onDismiss = {},
            phoneNumber = "+49157 1234",
            providers = listOf(
                MNPProvider(
                    "Item 1",
                    "Item 1",
                    VERIFIED_PROVIDER
                ),
                MNPProvider(
                    "Item 3",
                    "Item 3",
                    VERIFIED_PROVIDER
                ),
                MNPProvider(
                    "Item 2",
                    "Item 2",
                    VERIFIED_PROVIDER
                )
            ),
            showDismissButton = false,
            infoDialogVisibility = false
        )
    }
}

/**
 * No providers match, so showDismissButton is true and the continue button's label includes
 * "Item5".
 */
@Preview
@Composable
fun MNPProvidersScreenContentEmptyPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            null,
            false,
            onProviderSelected = { },
            onUnverified = { },
            filter = "Item5",
            onSearchChanged = { },
            onDismiss = {},
            phoneNumber = "+49157 1234",
            providers = listOf(),
            showDismissButton = true,
            infoDialogVisibility = false
        )
    }
}

/**
 * Error state with no providers. The error box is shown and the continue block is hidden.
 */
@Preview
@Composable
fun MNPProvidersScreenContentErrorPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            "Unexpected error occurred",
            false,
            onProviderSelected = { },
            onUnverified = { },
            filter = "",
            onSearchChanged = { },
            onDismiss = {},
            phoneNumber = "+49157 1234",
            providers = listOf(),
            showDismissButton = false,
            infoDialogVisibility = false
        )
    }
}

/**
 * The info dialog drawn over the empty-result block, as after an unsupported provider is picked.
 */
@Preview
@Composable
fun MNPProvidersScreenContentUnsupportedProviderPreview() {
    AppTheme {
        MNPProvidersScreenContent(
            null,
            false,
            onProviderSelected = { },
            onUnverified = { },
            filter = "",
            onSearchChanged = { },
            phoneNumber = "+49157 1234",
            onDismiss = {},
            providers = listOf(),
            showDismissButton = true,
            infoDialogVisibility = true
        )
    }
}
