/*
 * Shows a tariff picker and lets the customer book a change of tariff. TariffChangeScreen gathers
 * its inputs from the Koin view model, the available-tariffs loader, a feature value for the
 * revocation link and the customer's active and future tariff. It keeps the chosen tariff and the
 * EECC confirmation flag as saveable state, works out a TariffPickerState from them and passes
 * everything to the stateless TariffChangeSelectionContent. User actions come back up as callbacks
 * that either start navigation flows or call changeTariff on the model. The previews render the
 * stateless content with a fixed sample tariff.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.BookTariff
import de.elnonix.flex.compose.funkComponents.InfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.funkComponents.TariffPicker
import de.elnonix.flex.compose.funkComponents.TextLinkStyle
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.activeTariff
import de.elnonix.flex.models.customer.futureTariffIfItDiffers
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.mainapp.FunkTariffChangeViewModel
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point: it owns the selection and confirmation state and turns callbacks into view
 * model calls or navigation.
 */
@Composable
fun TariffChangeScreen() {
    val navigation = LocalNavigationAccess.current
    val model = getViewModel<FunkTariffChangeViewModel>()
    // Collecting the model's state flow recomposes the screen on every emission; its isLoading and
    // error feed the book button and the error box.
    val state by model.state.collectAsState()
    // Holds the available tariff list together with its own isLoading and error, which are shown
    // separately from the change request's state.
    val availableTariffsState by rememberAvailableTariffs()
    val revocationUrl by rememberFeature { legalRevocation }
    // Both customer tariffs are read through rememberCustomerState, so a change in customer data
    // recomposes the screen and re-derives tariffState.
    val activeTariff by rememberCustomerState { activeTariff() }
    val futureTariff by rememberCustomerState { futureTariffIfItDiffers() }
    // The saveable selection is keyed only on availableTariffsState, so a new tariff list
    // recomputes it and drops the user's pick, while a change in customer tariffs alone leaves it
    // as it is. The initial value prefers the future tariff's product service, then the active
    // one's, and keeps it only if the list contains it. Otherwise it takes the first listed
    // tariff, or null for an empty list. Example: no future tariff, active A and tariffs [B, C]
    // gives B, because A is not in the list.
    var selectedTariff by rememberSaveable(availableTariffsState) {
        mutableStateOf(
            value = (futureTariff?.productService ?: activeTariff?.productService).let { currentTariff ->
                val tariffs = availableTariffsState.tariffs
                // Membership uses TariffProductService equality, so a current tariff that differs
                // from every listed entry falls back to the first entry.
                currentTariff?.takeIf { currentTariff in tariffs } ?: tariffs.firstOrNull()
            }
        )
    }

    // Keyed on all three inputs, so picking another tariff or any change in the customer's tariffs
    // recomputes the picker state that chooses which branch the content renders.
    val tariffState = remember(selectedTariff, activeTariff, futureTariff) {
        TariffPickerState.determineState(
            selectedTariff = selectedTariff,
            activeTariff = activeTariff?.productService,
            futureTariff = futureTariff?.productService
        )
    }

    // Survives configuration changes. Selecting a different tariff does not clear it; only
    // submitting a change sets it back to false.
    var isEECCConfirmed by rememberSaveable { mutableStateOf(false) }

    // Reports this screen to tracking under ScreenName.tariffChange.
    TrackScreen(ScreenName.tariffChange)

    // A tariff-list error takes precedence over a change-request error, so at most one message is
    // shown. After a change is submitted the confirmation is cleared, so any further booking needs
    // the EECC box ticked again. Contract documents open as PDFs downloaded as bytes. The product
    // information and tariff details callbacks navigate only when the tariff has the matching URL,
    // so otherwise the click does nothing. Selecting a tariff writes back into selectedTariff,
    // which re-derives tariffState.
    TariffChangeSelectionContent(
        errorMessage = (availableTariffsState.error ?: state.error)?.message,
        eeccConfirmed = isEECCConfirmed,
        isTariffsLoading = availableTariffsState.isLoading,
        isChangeLoading = state.isLoading,
        onEeccConfirmationChange = { isEECCConfirmed = it },
        onLegalClick = { navigation.startFlow(FunkDestination.Legal) },
        onTariffChange = {
            model.changeTariff(it)
            isEECCConfirmed = false
        },
        onDocumentClick = { titleResId, url ->
            navigation.startFlow(
                destination = FunkDestination.PdfFromUrl,
                argument = UrlDocument(titleResId = titleResId, url = url, downloadAsBytes = true)
            )
        },
        onProductInformationClick = { tariffService ->
            tariffService.productInformationSheetURL?.let { url ->
                navigation.startFlow(
                    destination = FunkDestination.PdfFromUrl,
                    argument = UrlDocument(
                        titleResId = R.string.tariff_selection_product_information,
                        url = url,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        onRevocationClick = {
            navigation.startFlow(
                destination = FunkDestination.Web,
                argument = UrlDocument(
                    titleResId = R.string.revocation_title,
                    url = revocationUrl,
                    screenName = ScreenName.revocation
                )
            )
        },
        onTariffSelected = { selectedTariff = it },
        onTariffDetailsClick = { tariffService ->
            tariffService.productDataSheetURL?.let { url ->
                navigation.startFlow(
                    destination = FunkDestination.PdfFromUrl,
                    argument = UrlDocument(
                        titleResId = R.string.tariff_selection_tariff_details,
                        url = url,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        selectedTariff = selectedTariff,
        availableTariffs = availableTariffsState.tariffs,
        tariffState = tariffState
    )
}

/**
 * Stateless rendering: every value arrives as a parameter and every action leaves as a callback,
 * which is what lets the previews drive it with fixed data.
 */
@Composable
private fun TariffChangeSelectionContent(
    errorMessage: String?,
    eeccConfirmed: Boolean,
    isTariffsLoading: Boolean,
    isChangeLoading: Boolean,
    onEeccConfirmationChange: (Boolean) -> Unit,
    onLegalClick: () -> Unit,
    onTariffChange: (TariffProductService) -> Unit,
    onDocumentClick: (titleResId: Int, url: String) -> Unit,
    onProductInformationClick: (TariffProductService) -> Unit,
    onRevocationClick: () -> Unit,
    onTariffSelected: (TariffProductService) -> Unit,
    onTariffDetailsClick: (TariffProductService) -> Unit,
    selectedTariff: TariffProductService?,
    availableTariffs: List<TariffProductService>,
    tariffState: TariffPickerState
) {
    // ScreenTemplate supplies the content padding, which is handed to the draggable list. All
    // content sits in a single item, so the list scrolls one Column.
    ScreenTemplate(
        content = { contentPadding ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxWidth(),
                values = contentPadding,
                content = {
                    item {
                        Column {
                            // Read once here and used for the paddings of the controls below.
                            val dimens = LocalAppDimens.current
                            Text(
                                text = stringResource(R.string.changetariff_headline),
                                style = MaterialTheme.typography.h6,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = dimens.mediumPadding)
                            )

                            Text(
                                text = stringResource(R.string.changetariff_subline),
                                style = MaterialTheme.typography.subtitle1,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .padding(top = dimens.verticalPadding)
                                    .padding(horizontal = dimens.mediumPadding)
                            )

                            // While the tariff list loads, a small spinner the size of a button
                            // icon replaces the picker. The rest of the column still renders from
                            // the current selection.
                            if (isTariffsLoading) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimens.mediumPadding),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(ButtonDefaults.IconSize),
                                        color = accent
                                    )
                                }
                            } else {
                                // The picker reports a new choice through onTariffSelected. The
                                // caller stores it, and the recomposition brings back the new
                                // selectedTariff and tariffState.
                                TariffPicker(
                                    tariffs = availableTariffs,
                                    selectedTariff = selectedTariff,
                                    onSelectNewTariff = onTariffSelected,
                                    onShowTariffDetailsClick = onTariffDetailsClick,
                                    modifier = Modifier
                                        .padding(horizontal = dimens.mediumPadding)
                                        .padding(top = dimens.mediumPadding)
                                )
                            }

                            // The link appears only when a tariff is selected. It is disabled both
                            // visually and in the click handler while a change request is running,
                            // so no document flow starts mid-request.
                            if (selectedTariff != null) {
                                TextLinkStyle(
                                    text = stringResource(R.string.tariff_selection_product_information),
                                    enabled = !isChangeLoading,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .clickable(enabled = !isChangeLoading) {
                                            // selectedTariff is a non-null parameter in this
                                            // branch, so the smart cast lets it be passed without
                                            // a check.
                                            onProductInformationClick(selectedTariff)
                                        }
                                )
                            }

                            // Shows whichever message the caller chose: the tariff-list error
                            // first, otherwise the change-request error.
                            if (errorMessage != null) {
                                ErrorTextBox(
                                    text = errorMessage,
                                    modifier = Modifier
                                        .padding(top = dimens.mediumPadding)
                                        .padding(horizontal = dimens.mediumPadding)
                                )
                            }

                            // Everything below depends on a selection. Without one, none of the
                            // state branches render, even if tariffState is set.
                            if (selectedTariff != null) {
                                when (tariffState) {
                                    // Here the selected tariff is the active one while a different
                                    // tariff is booked. A warning info box is followed by the full
                                    // booking controls, so this tariff can still be booked.
                                    TariffPickerState.SELECTED_TARIFF_ACTIVE_DIFFERENT_TARIFF_BOOKED -> {
                                        InfoBox(
                                            subtitle = stringResource(R.string.changetariff_ending_tariff_content),
                                            title = stringResource(R.string.changetariff_ending_tariff_title),
                                        )
                                        // Confirmation toggles flow up through
                                        // onEeccConfirmationChange into isEECCConfirmed, which
                                        // then enables the book button below. Document links go
                                        // through onDocumentClick. The tariff is identified by the
                                        // id's raw value.
                                        EECCComponent(
                                            eeccContext = EECCContext.TARIFF,
                                            tariffProductServiceId = selectedTariff.id.value,
                                            onOpenDocument = onDocumentClick,
                                            onEECCConfirmationChange = onEeccConfirmationChange,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = LocalAppDimens.current.sectionPadding),
                                            content = TariffChangeLambda1.content,
                                        )
                                        // The button stays disabled until the EECC is confirmed
                                        // and shows as busy while the change request loads. A
                                        // click submits the currently selected tariff.
                                        BookTariff(
                                            modifier = Modifier.padding(horizontal = dimens.mediumPadding),
                                            buttonText = stringResource(R.string.changetariff_submit),
                                            enabled = eeccConfirmed,
                                            isBusy = isChangeLoading,
                                            onButtonClick = { onTariffChange(selectedTariff) },
                                            onLegalInfoClick = onLegalClick,
                                            onRevocationClick = onRevocationClick,
                                        )
                                    }

                                    // The selected tariff is already booked, so only a success
                                    // info box is shown and no booking controls are offered.
                                    TariffPickerState.SELECTED_TARIFF_NOT_ACTIVE_BUT_BOOKED -> {
                                        InfoBox(
                                            subtitle = stringResource(R.string.changetariff_ordered_tariff_content),
                                            title = stringResource(R.string.changetariff_ordered_tariff_title),
                                            style = InfoboxStyle.SUCCESS,
                                        )
                                    }

                                    // Booking a tariff that is neither active nor booked: the same
                                    // EECC and book-button pair as above, without the warning info
                                    // box.
                                    TariffPickerState.SELECTED_TARIFF_NOT_ACTIVE_NOR_BOOKED -> {
                                        EECCComponent(
                                            eeccContext = EECCContext.TARIFF,
                                            tariffProductServiceId = selectedTariff.id.value,
                                            onOpenDocument = onDocumentClick,
                                            onEECCConfirmationChange = onEeccConfirmationChange,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = LocalAppDimens.current.sectionPadding),
                                            content = TariffChangeLambda2.content,
                                        )
                                        BookTariff(
                                            modifier = Modifier.padding(horizontal = dimens.mediumPadding),
                                            buttonText = stringResource(R.string.changetariff_submit),
                                            enabled = eeccConfirmed,
                                            isBusy = isChangeLoading,
                                            onButtonClick = { onTariffChange(selectedTariff) },
                                            onLegalInfoClick = onLegalClick,
                                            onRevocationClick = onRevocationClick,
                                        )
                                    }

                                    // The selected tariff is active and nothing else is booked, so
                                    // there is nothing to book and only an informational box is
                                    // shown.
                                    TariffPickerState.SELECTED_TARIFF_ACTIVE_NO_NEW_TARIFF_BOOKED -> {
                                        InfoBox(
                                            subtitle = stringResource(R.string.changetariff_active_tariff_content),
                                            title = stringResource(R.string.changetariff_active_tariff_title),
                                        )
                                    }

                                    // No state has been determined, so nothing is rendered beneath
                                    // the error area.
                                    TariffPickerState.NOT_SET -> {}
                                }
                            }
                        }
                    }
                }
            )
        },
        topBar = TariffChangeLambda4.content
    )
}

/**
 * Renders the active-tariff case with a selected sample tariff but an empty tariff list, so the
 * picker gets no entries while the info box still shows.
 */
@Preview
@Composable
private fun TariffChangePreview() {
    AppTheme {
        TariffChangeSelectionContent(
            onTariffSelected = { },
            onTariffChange = { },
            onEeccConfirmationChange = { },
            onTariffDetailsClick = { },
            onProductInformationClick = { },
            onLegalClick = { },
            onRevocationClick = { },
            onDocumentClick = { _, _ -> },
            errorMessage = null,
            isChangeLoading = false,
            isTariffsLoading = false,
            eeccConfirmed = false,
            selectedTariff = TariffProductService(
                id = TariffProductService.Id("0"),
                name = "Tariff123",
                price = Price("19"),
                productInformationSheetURL = null
            ),
            tariffState = TariffPickerState.SELECTED_TARIFF_ACTIVE_NO_NEW_TARIFF_BOOKED,
            availableTariffs = listOf()
        )
    }
}

/**
 * Renders the different-tariff-booked case. With eeccConfirmed false the book button appears
 * disabled beneath the EECC component.
 */
@Preview
@Composable
private fun TariffChangeDifferentTariffSelectedPreview() {
    AppTheme {
        TariffChangeSelectionContent(
            onTariffSelected = { },
            onTariffChange = { },
            onEeccConfirmationChange = { },
            onTariffDetailsClick = { },
            onProductInformationClick = { },
            onLegalClick = { },
            onRevocationClick = { },
            onDocumentClick = { _, _ -> },
            errorMessage = null,
            isChangeLoading = false,
            isTariffsLoading = false,
            eeccConfirmed = false,
            selectedTariff = TariffProductService(
                id = TariffProductService.Id("0"),
                name = "Tariff123",
                price = Price("19"),
                productInformationSheetURL = null
            ),
            tariffState = TariffPickerState.SELECTED_TARIFF_ACTIVE_DIFFERENT_TARIFF_BOOKED,
            availableTariffs = listOf()
        )
    }
}
