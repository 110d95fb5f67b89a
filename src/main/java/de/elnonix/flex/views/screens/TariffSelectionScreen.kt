/*
 * Shows the tariff choice step of SIM activation and lets the customer either connect PayPal or
 * book the chosen tariff. TariffSelectionScreen collects state from PayPal access, the tariff
 * list, the activation fee, the customer's payment state and FunkActivationViewModel. It reduces
 * that state to plain values and callbacks for the stateless TariffSelectionContent, which only
 * renders and reports clicks back. The customer's payment state picks the flow: without an active
 * payment method the main button requests PayPal approval, and with one it needs the EECC
 * confirmation before it calls viewModel.activate. Any event the view model emits is turned into
 * navigation to SimActivationSuccess.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.collectAsState

import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.components.rememberActivationFee
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BookTariff
import de.elnonix.flex.compose.funkComponents.TariffPicker
import de.elnonix.flex.compose.funkComponents.TextLinkStyle
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.divider
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.customer.hasActivePaymentMethod
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.mainapp.FunkActivationViewModel
import de.elnonix.funk.R

import org.koin.androidx.compose.koinViewModel

/**
 * Holds all state and side effects of the screen and passes them down to TariffSelectionContent,
 * so the content composable never touches navigation or the view model directly.
 */
@Composable
fun TariffSelectionScreen() {
    val navigation = LocalNavigationAccess.current
    val paypalAccess = rememberPaypalAccess()
    val availableTariffs by rememberAvailableTariffs()
    val activationFee by rememberActivationFee()
    val viewModel = koinViewModel<FunkActivationViewModel>()
    // Collecting the view model state as Compose state makes loading and error changes from
    // activation recompose the screen.
    val viewModelState by viewModel.state.collectAsState()
    // The saved selection is keyed on the tariff list, so each new list resets it to its first
    // entry. An empty list gives null, which hides the product link, the EECC block and the
    // booking button further down.
    var selectedTariff by rememberSaveable(availableTariffs.tariffs) {
        mutableStateOf(
            availableTariffs.tariffs.firstOrNull()
        )
    }
    val revocationUrl by rememberFeature { legalRevocation }
    // This flag drives every branch below: headline and subline texts, whether the EECC block
    // appears, the button text, its enabled rule and what a click does.
    val hasBillingAgreement by rememberCustomerState { hasActivePaymentMethod() }
    val isTariffsLoading = availableTariffs.isLoading
    val isActivationLoading = viewModelState.isLoading
    // Any one of the three sources loading marks the booking button busy. For example, tariffs
    // already loaded but PayPal access still loading still shows isBusy = true.
    val isLoading = isActivationLoading || paypalAccess.isLoading || availableTariffs.isLoading
    // Only one error is shown, picked in this order: view model, then tariffs, then activation
    // fee, then PayPal. If both the tariff list and PayPal report errors, only the tariff list
    // message reaches the error box.
    val error = viewModelState.error
        ?: availableTariffs.error
        ?: activationFee.error
        ?: paypalAccess.error
    val errorMessage = error?.message
    // Starts false and is saved across recreation, so with a billing agreement the submit button
    // starts disabled until the EECC component reports a confirmation.
    var eeccConfirmed by rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. The event's payload is ignored, and every event leads to the same
    // destination.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collect {
            navigation.navigateKeepingFlow(FunkDestination.SimActivationSuccess)
        }
    }

    TrackScreen(name = ScreenName.tariffSelection)

    // When the activation fee has no price yet, the fixed text "-,-- €" is shown in the tariff
    // picker instead of a formatted amount.
    TariffSelectionContent(
        priceText = activationFee.price?.formatCurrency() ?: "-,-- €",
        errorMessage = errorMessage,
        eeccConfirmed = eeccConfirmed,
        isLoading = isLoading,
        isTariffsLoading = isTariffsLoading,
        isActivationLoading = isActivationLoading,
        hasBillingAgreement = hasBillingAgreement,
        onEeccToggled = { eeccConfirmed = it },
        onLegalClick = { navigation.startFlow(FunkDestination.Legal) },
        onSelectTariff = { viewModel.activate(it) },
        onOpenPdf = { urlResId, urlString ->
            navigation.startFlow(
                FunkDestination.PdfFromUrl,
                UrlDocument(
                    titleResId = urlResId,
                    url = urlString,
                    downloadAsBytes = true
                )
            )
        },
        onOpenPaypal = paypalAccess::requestApproval,
        onComparePacksClick = {
            selectedTariff?.productInformationSheetURL?.let {
                // Opens the selected tariff's product information sheet as a PDF. It reads the
                // remembered selectedTariff rather than the lambda argument, and it does nothing
                // when there is no selection or the tariff has no sheet URL.
                navigation.startFlow(
                    FunkDestination.PdfFromUrl, UrlDocument(
                        titleResId = R.string.tariff_selection_product_information, url = it,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        onTariffSelected = { selectedTariff = it },
        onTariffDetailsClick = {
            selectedTariff?.productDataSheetURL?.let {
                // Same pattern as the product information link, but it opens productDataSheetURL
                // under the tariff details title. A missing selection or URL makes the click a
                // no-op.
                navigation.startFlow(
                    FunkDestination.PdfFromUrl,
                    UrlDocument(
                        titleResId = R.string.tariff_selection_tariff_details,
                        url = it,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        onRevocationClick = {
            navigation.startFlow(
                FunkDestination.Web,
                UrlDocument(
                    titleResId = R.string.revocation_title,
                    url = revocationUrl,
                    screenName = ScreenName.revocation
                )
            )
        },
        tariffs = availableTariffs.tariffs,
        selectedTariff = selectedTariff
    )
}

/**
 * Stateless rendering of the screen: every value comes in as a parameter and every user action
 * goes out through a callback, which keeps it independent of view models and navigation.
 */
@Composable
private fun TariffSelectionContent(
    priceText: String,
    errorMessage: String?,
    eeccConfirmed: Boolean,
    isLoading: Boolean,
    isTariffsLoading: Boolean,
    isActivationLoading: Boolean,
    hasBillingAgreement: Boolean,
    onEeccToggled: (Boolean) -> Unit,
    onLegalClick: () -> Unit,
    onSelectTariff: (TariffProductService) -> Unit,
    onOpenPdf: (Int, String) -> Unit,
    onOpenPaypal: () -> Unit,
    onComparePacksClick: (TariffProductService) -> Unit,
    onTariffSelected: (TariffProductService) -> Unit,
    onTariffDetailsClick: (TariffProductService) -> Unit,
    onRevocationClick: () -> Unit,
    tariffs: List<TariffProductService>,
    selectedTariff: TariffProductService?
) {
    // All visible content sits in a single item of the DraggableLazyColumn, so the page scrolls as
    // one block. The bottom bar slot is left empty.
    ScreenTemplate(
        content = { paddingValues ->
            DraggableLazyColumn(
                modifier = Modifier.fillMaxSize(),
                values = paddingValues,
                content = {
                    item {
                        Column {
                            Text(
                                stringResource(
                                    if (hasBillingAgreement) {
                                        R.string.tariff_selection_headline_after_paypal
                                    } else {
                                        R.string.tariff_selection_headline
                                    }
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = LocalAppDimens.current.defaultPadding),
                                style = MaterialTheme.typography.h3,
                                textAlign = TextAlign.Center
                            )

                            Text(
                                stringResource(
                                    if (hasBillingAgreement) {
                                        R.string.tariff_selection_subline_after_paypal
                                    } else {
                                        R.string.tariff_selection_subline_headline
                                    }
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = LocalAppDimens.current.smallPadding)
                                    .padding(horizontal = LocalAppDimens.current.defaultPadding),
                                style = MaterialTheme.typography.h6,
                                textAlign = TextAlign.Center
                            )

                            // While tariffs load, a small spinner sized like a button icon takes
                            // the place of the picker. Once loaded, the picker shows the list with
                            // the fee text and reports selection and detail clicks upward.
                            if (isTariffsLoading) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(LocalAppDimens.current.defaultPadding),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(ButtonDefaults.IconSize),
                                        color = divider
                                    )
                                }
                            } else {
                                TariffPicker(
                                    modifier = Modifier
                                        .padding(horizontal = LocalAppDimens.current.defaultPadding)
                                        .padding(top = LocalAppDimens.current.defaultPadding),
                                    fee = priceText,
                                    onSelectNewTariff = onTariffSelected,
                                    onShowTariffDetailsClick = onTariffDetailsClick,
                                    tariffs = tariffs,
                                    selectedTariff = selectedTariff
                                )
                            }

                            // The product information link is both visually disabled and made
                            // non-clickable while activation runs, so the customer can't open a
                            // PDF in the middle of booking.
                            if (selectedTariff != null) {
                                TextLinkStyle(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .clickable(!isActivationLoading) { onComparePacksClick(selectedTariff) },
                                    enabled = !isActivationLoading,
                                    text = stringResource(id = R.string.tariff_selection_product_information)
                                )
                            }

                            // Shows the single message chosen by the error precedence in
                            // TariffSelectionScreen. A null message renders nothing.
                            if (errorMessage != null) {
                                ErrorTextBox(
                                    modifier = Modifier
                                        .padding(top = LocalAppDimens.current.defaultPadding)
                                        .padding(horizontal = LocalAppDimens.current.defaultPadding),
                                    text = errorMessage
                                )
                            }
                            // The whole booking block needs a selected tariff. Inside it,
                            // selectedTariff is smart-cast to non-null because it is a function
                            // parameter.
                            if (selectedTariff != null) {
                                if (hasBillingAgreement) {
                                    // The EECC confirmation is only offered once a billing
                                    // agreement exists. Its id comes from the selected tariff, and
                                    // its toggle writes eeccConfirmed in the parent screen.
                                    EECCComponent(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = verticalPadding),
                                        eeccContext = EECCContext.ORDER,
                                        tariffProductServiceId = selectedTariff.id.value,
                                        onEECCConfirmationChange = onEeccToggled,
                                        onOpenDocument = onOpenPdf,
                                        content = TariffSelectionLambda1,
                                    )
                                }
                                // Button rules, traced: with a billing agreement the button is
                                // enabled only when eeccConfirmed is true, and a click calls
                                // onSelectTariff with the selected tariff. Without one it is
                                // always enabled, and a click calls onOpenPaypal. In both cases
                                // isBusy follows the combined isLoading.
                                BookTariff(
                                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
                                    buttonText = stringResource(
                                        if (hasBillingAgreement) {
                                            R.string.tariff_selection_submit
                                        } else {
                                            R.string.tariff_selection_paypal
                                        }
                                    ),
                                    enabled = if (hasBillingAgreement) eeccConfirmed else true,
                                    isBusy = isLoading,
                                    onButtonClick = {
                                        if (hasBillingAgreement) {
                                            onSelectTariff(selectedTariff)
                                        } else {
                                            onOpenPaypal()
                                        }
                                    },
                                    onLegalInfoClick = onLegalClick,
                                    onRevocationClick = onRevocationClick
                                )
                            }
                        }
                    }
                }
            )
        },
        bottomBar = {
        }
    )
}

@Composable
@Preview
private fun TariffSelectionScreenNoPaymentMethodSetPreview() {
    AppTheme {

    }
}

@Composable
@Preview
private fun TariffSelectionScreenPreview() {
    AppTheme {

    }
}
