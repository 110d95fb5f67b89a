/*
 * Renders the tariff pause screen. A stateful entry composable gathers its inputs from a view
 * model, the available tariffs, customer state and a feature setting, then passes plain values and
 * callbacks to a stateless content composable. The content shows a headline, the remaining pause
 * days, the price and an info box. Below that it shows one of two layouts: a single end-pause
 * button when already paused, or otherwise document links, an EECC confirmation, a disclaimer and
 * a start button. Starting the pause calls the view model with the current pause tariff, and once
 * its paused flag turns true the navigation pops back to its start.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.EECCComponent
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.InfoBoxWithIcon
import de.elnonix.flex.compose.funkComponents.TextLinkStyle
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.GradientGlowButton
import de.elnonix.flex.compose.funkComponents.HighlightedTeaserBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.mainapp.TariffPauseViewModel
import de.elnonix.flex.views.extensions.buildStyledText
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

/**
 * Stateful entry point that turns user actions into view-model calls or navigation and leaves all
 * layout to TariffPauseScreenContent.
 */
@Composable
fun TariffPauseScreen() {
    val navController = LocalNavigationAccess.current
    // The view model comes from Koin, so the LiveData observed below and the startPause call in
    // onStartPause use the same instance.
    val viewModel = getViewModel<TariffPauseViewModel>()
    val availableTariffs by rememberAvailableTariffs()
    // This observer has no initial value, so it starts from the LiveData's current value, which
    // may be null. A null here lets the tariff-loading error be shown instead (see errorMessage
    // below).
    val exception by viewModel.error.observeAsState()
    // These three flags default to false until their LiveData emit, so the first frame is neither
    // busy nor paused. isPaused selects the layout, while hasPaused only triggers navigation.
    val isPausing by viewModel.loading.observeAsState(initial = false)
    val isPaused by viewModel.pauseState.observeAsState(initial = false)
    val hasPaused by viewModel.paused.observeAsState(initial = false)
    // Keyed on the pause tariff, so formatting reruns only when that object changes. If the tariff
    // or its price is null, the placeholder "-,-- €" is used as the price text.
    val pauseTariffPrice = remember(availableTariffs.pauseTariff) { availableTariffs.pauseTariff?.price?.formatCurrency() ?: "-,-- €" }
    // Falls back to 0 when there is no customer product. That 0 then selects the paid button text
    // and also appears in the day count and the disclaimer.
    val remainingPauseDays by rememberCustomerState { customerProduct?.remainingPause ?: 0 }
    // Read here so that onRevocationClick opens the current value of this setting.
    val revocationUrl by rememberFeature { legalRevocation }
    // rememberSaveable keeps the checkbox state across configuration changes. It starts unchecked,
    // which keeps the start button disabled until the EECC confirmation is given.
    var isEECCConfirmed by rememberSaveable { mutableStateOf(false) }
    // For example, 5 remaining days picks settings_pause_start, while 0 or a negative count picks
    // settings_pause_start_paid.
    val startPauseButtonText = stringResource(
        if (remainingPauseDays > 0)
            R.string.settings_pause_start
        else
            R.string.settings_pause_start_paid
    )
    // The effect restarts only when hasPaused changes. The initial run with false does nothing,
    // and a change to true pops the navigation back to its start.
    LaunchedEffect(hasPaused) {
        if (hasPaused) {
            navController.popToStart()
        }
    }

    // Reports this screen under ScreenName.pause before the content is laid out.
    TrackScreen(ScreenName.pause)
    // The view-model error takes precedence: if both errors are set, only exception's message
    // reaches the UI. The screen counts as loading while either a pause request or the tariff load
    // is running. End-pause and legal navigate while keeping the current flow, whereas document,
    // revocation and tariff links start a new flow. The details, product-information and
    // start-pause callbacks do nothing when the pause tariff or its URL is null. In the
    // remaining-days text the prefix is plain and the plural suffix is bold, with
    // remainingPauseDays used both as the plural quantity and as the format argument.
    TariffPauseScreenContent(
        errorMessage = (exception ?: availableTariffs.error)?.message,
        eeccConfirmed = isEECCConfirmed,
        isLoading = isPausing || availableTariffs.isLoading,
        isPaused = isPaused,
        onEeccConfirmationChange = { isEECCConfirmed = it },
        onEndPause = {
            navController.navigateKeepingFlow(FunkDestination.ChangeTariff)
        },
        onLegal = {
            navController.navigateKeepingFlow(FunkDestination.Legal)
        },
        onDocumentClick = { titleResId, url ->
            navController.startFlow(
                destination = FunkDestination.PdfFromUrl,
                argument = UrlDocument(
                    titleResId = titleResId,
                    url = url,
                    downloadAsBytes = true
                )
            )
        },
        onRevocationClick = {
            navController.startFlow(
                destination = FunkDestination.Web,
                argument = UrlDocument(
                    titleResId = R.string.revocation_title,
                    url = revocationUrl,
                    screenName = ScreenName.revocation
                )
            )
        },
        onTariffDetailsClick = {
            availableTariffs.pauseTariff?.productDataSheetURL?.let { url ->
                navController.startFlow(
                    destination = FunkDestination.PdfFromUrl,
                    argument = UrlDocument(
                        titleResId = R.string.tariff_selection_tariff_details,
                        url = url,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        onStartPause = {
            availableTariffs.pauseTariff?.apply { viewModel.startPause(this) }
        },
        onProductInformationClick = {
            availableTariffs.pauseTariff?.productInformationSheetURL?.let { url ->
                navController.startFlow(
                    destination = FunkDestination.PdfFromUrl,
                    argument = UrlDocument(
                        titleResId = R.string.tariff_selection_product_information,
                        url = url,
                        screenName = ScreenName.tariffDetails
                    )
                )
            }
        },
        remainingPauseDays = remainingPauseDays,
        price = pauseTariffPrice,
        remainingPauseDaysText = buildStyledText(
            stringResource(R.string.settings_pause_remaining_days_prefix) to null,
            pluralStringResource(
                R.plurals.settings_pause_remaining_days_suffix,
                remainingPauseDays,
                remainingPauseDays
            ) to SpanStyle(fontWeight = FontWeight.Bold),
        ),
        tariffId = availableTariffs.pauseTariff?.id?.value,
        startPauseButtonText = startPauseButtonText,
    )
}

/**
 * Stateless layout that only reads its parameters and invokes the callbacks, which is why the
 * previews below can render it from fixed values.
 */
@Composable
private fun TariffPauseScreenContent(
    errorMessage: String?,
    eeccConfirmed: Boolean,
    isLoading: Boolean,
    isPaused: Boolean,
    onEeccConfirmationChange: (Boolean) -> Unit,
    onEndPause: () -> Unit,
    onLegal: () -> Unit,
    onDocumentClick: (Int, String) -> Unit,
    onRevocationClick: () -> Unit,
    onTariffDetailsClick: () -> Unit,
    onStartPause: () -> Unit,
    onProductInformationClick: () -> Unit,
    remainingPauseDays: Int,
    price: String,
    remainingPauseDaysText: AnnotatedString,
    tariffId: String?,
    startPauseButtonText: String
) {
    // ScreenTemplate hands one padding value to the top bar lambda and another to the content
    // lambda; the content padding is passed on to DraggableColumn as values.
    ScreenTemplate(
        topBar = { BackTopAppBar(contentPadding = it) },
        content = { paddingValues ->
        DraggableColumn(
            modifier = Modifier.fillMaxWidth(),
            values = paddingValues
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding),
                text = stringResource(id = R.string.settings_pause_headline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )
            // padding(all) reuses the horizontal dimension for the vertical gaps as well.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = LocalAppDimens.current.horizontalPadding),
                text = stringResource(id = R.string.settings_pause_subline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // The annotated text arrives fully styled, so the bold day count is decided by the
            // caller and not here.
            HighlightedTeaserBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                    .padding(top = LocalAppDimens.current.horizontalPadding),
                annotatedString = remainingPauseDaysText,
                padding = PaddingValues(LocalAppDimens.current.horizontalPadding),
                style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Center)
            )

            // price is inserted into settings_pause_price exactly as given, so the caller's "-,--
            // €" placeholder appears here unchanged.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = LocalAppDimens.current.horizontalPadding),
                text = stringResource(id = R.string.settings_pause_price, price),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )

            // The icon has a null content description, so accessibility services treat it as
            // decorative.
            InfoBoxWithIcon(
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Face, contentDescription = null
                    )
                },
                subtitle = stringResource(id = R.string.settings_pause_infobox_content),
                title = stringResource(id = R.string.settings_pause_infobox_title)
            )

            // When isPaused is true, only the end-pause button and any error follow. Otherwise the
            // divider, document links, EECC confirmation, disclaimer, start button and legal links
            // are shown.
            if (isPaused) {
                // Both enabled and busy follow isLoading, so the end-pause button cannot be tapped
                // while a request or the tariff load is running.
                ActionButton(
                    errorText = errorMessage,
                    enabled = !isLoading,
                    busy = isLoading,
                    onClick = onEndPause,
                    text = stringResource(R.string.settings_pause_end)
                )
            } else {
                // Separates the informational part above from the links and confirmation that lead
                // to starting the pause.
                gradientDivider(
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppDimens.current.horizontalPadding,
                        )
                        .padding(
                            top = LocalAppDimens.current.horizontalPadding,
                            bottom = LocalAppDimens.current.verticalPadding
                        )
                )

                // Details
                TextLinkStyle(
                    text = stringResource(
                        id = R.string.tariff_selection_tariff_details
                    ),
                    enabled = !isLoading,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable(
                            enabled = !isLoading,
                            onClick = onTariffDetailsClick
                        )
                )

                // As with the details link, the style and the click handler are both disabled
                // while loading, so a tap during loading does nothing.
                TextLinkStyle(
                    text = stringResource(
                        id = R.string.tariff_selection_product_information
                    ),
                    enabled = !isLoading,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable(
                            enabled = !isLoading,
                            onClick = onProductInformationClick
                        )
                )

                // tariffId can be null when no pause tariff is available and is passed on
                // unchanged. The checkbox slot only mirrors the binding. Confirmation changes go
                // back through onEeccConfirmationChange to the caller's saved state, and that
                // state in turn enables the start button.
                EECCComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppDimens.current.verticalPadding),
                    eeccContext = EECCContext.TARIFF,
                    tariffProductServiceId = tariffId,
                    onEECCConfirmationChange = onEeccConfirmationChange,
                    onOpenDocument = onDocumentClick
                ) { binding: EECCViewBinding ->
                    Checkbox(checked = binding.isConfirmed, onCheckedChange = binding.onConfirmationChange)
                }

                // remainingPauseDays and price fill the disclaimer's format arguments in that
                // order.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        .padding(top = LocalAppDimens.current.horizontalPadding),
                    text = stringResource(id = R.string.settings_pause_disclaimer, remainingPauseDays, price),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button
                )

                // Unlike the end-pause button, enabled here depends only on the EECC confirmation;
                // isLoading affects only the busy state.
                ActionButton(
                    errorText = errorMessage,
                    enabled = eeccConfirmed,
                    busy = isLoading,
                    onClick = onStartPause,
                    text = startPauseButtonText
                )

                // Widerruf
                TextLinkStyle(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable(
                            enabled = !isLoading,
                            onClick = onRevocationClick
                        ),
                    enabled = !isLoading,
                    text = stringResource(id = R.string.tariff_selection_revocation)
                )

                // Follows the same rule as the other links: it is disabled while isLoading is
                // true.
                TextLinkStyle(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable(
                            enabled = !isLoading,
                            onClick = onLegal
                        ),
                    enabled = !isLoading,
                    text = stringResource(id = R.string.tariff_selection_legal)
                )
            }
        }
    })
}

/**
 * Draws a full-width gradient button and, only when there is error text, an error box directly
 * below it.
 */
@Composable
private fun ActionButton(
    errorText: String?,
    enabled: Boolean,
    busy: Boolean,
    onClick: () -> Unit,
    text: String
) {
    GradientGlowButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
            .padding(top = LocalAppDimens.current.horizontalPadding),
        isBusy = busy,
        isEnabled = enabled,
        text = text,
        onClick = onClick,
    )

    // Only null is checked, so an empty message still renders an empty error box.
    if (errorText != null) {
        ErrorTextBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimens.current.verticalPadding)
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            text = errorText
        )
    }
}

/**
 * Preview of the not-paused layout with EECC already confirmed, so the start button appears
 * enabled. The sample strings are built by hand instead of being read from resources.
 */
@Preview
@Composable
private fun TariffPauseScreenPreview() {
    AppTheme {
        TariffPauseScreenContent(
            errorMessage = null,
            remainingPauseDaysText = buildStyledText(
                "Keine Networkkosten verfügbar für " to null,
                "128" to SpanStyle(fontWeight = FontWeight.Bold),
                "Tag(e)." to null,
            ),
            remainingPauseDays = 128,
            eeccConfirmed = true,
            isLoading = false,
            isPaused = false,
            onEeccConfirmationChange = {},
            onEndPause = {},
            onLegal = {},
            onDocumentClick = { _, _ -> },
            onRevocationClick = {},
            onTariffDetailsClick = {},
            onStartPause = {},
            onProductInformationClick = {},
            tariffId = "tariffId",
            price = "0,5 €",
            startPauseButtonText = "Defaulttext fuer die Tarifpause",
        )
    }
}

/**
 * Same not-paused state with an error message, which shows the error box under the start button.
 */
@Preview
@Composable
private fun TariffPauseScreenWithErrorPreview() {
    AppTheme {
        TariffPauseScreenContent(
            errorMessage = "Leider ist ein unerwarteter Fehler aufgetreten.\nVersuche es später erneut.",
            eeccConfirmed = true,
            isLoading = false,
            isPaused = false,
            onEeccConfirmationChange = {},
            onEndPause = {},
            onLegal = {},
            onDocumentClick = { _, _ -> },
            onRevocationClick = {},
            onTariffDetailsClick = {},
            onStartPause = {},
            onProductInformationClick = {},
            remainingPauseDaysText = buildStyledText(
                "Keine Networkkosten verfügbar für " to null,
                "128" to SpanStyle(fontWeight = FontWeight.Bold),
                "Tag(e)." to null,
            ),
            remainingPauseDays = 128,
            price = "0,5 €",
            tariffId = "tariffId",
            startPauseButtonText = "Defaulttext fuer die Tarifpause",
        )
    }
}

/**
 * Preview of the paused layout. Only the end-pause button is drawn, and the EECC, tariff and
 * disclaimer values passed here go unused by that branch.
 */
@Preview
@Composable
private fun TariffPauseScreenPauseStartedPreview() {
    AppTheme {
        TariffPauseScreenContent(
            errorMessage = null,
            eeccConfirmed = true,
            isLoading = false,
            isPaused = true,
            onEeccConfirmationChange = { },
            onEndPause = { },
            onLegal = { },
            onDocumentClick = { _, _ -> },
            onRevocationClick = { },
            onTariffDetailsClick = { },
            onStartPause = { },
            onProductInformationClick = { },
            remainingPauseDaysText = buildStyledText(
                "Keine Networkkosten verfügbar für " to null,
                "128" to SpanStyle(fontWeight = FontWeight.Bold),
                "Tag(e)." to null,
            ),
            remainingPauseDays = 128,
            price = "0,5 €",
            tariffId = "tariffId",
            startPauseButtonText = "Defaulttext fuer die Tarifpause",
        )
    }
}

/**
 * Paused layout with an error message, which shows the error box under the end-pause button.
 */
@Preview
@Composable
private fun TariffPauseScreenPauseStartedWithErrorPreview() {
    AppTheme {
        TariffPauseScreenContent(
            errorMessage = "Leider ist ein unerwarteter Fehler aufgetreten.\nVersuche es später erneut.",
            eeccConfirmed = true,
            isLoading = false,
            isPaused = true,
            onEeccConfirmationChange = { },
            onEndPause = { },
            onLegal = {},
            onDocumentClick = { _, _ -> },
            onRevocationClick = { },
            onTariffDetailsClick = { },
            onStartPause = { },
            onProductInformationClick = { },
            remainingPauseDaysText = buildStyledText(
                "Keine Networkkosten verfügbar für " to null,
                "128" to SpanStyle(fontWeight = FontWeight.Bold),
                "Tag(e)." to null,
            ),
            remainingPauseDays = 128,
            price = "0,5 €",
            tariffId = "tariffId",
            startPauseButtonText = "Defaulttext fuer die Tarifpause",
        )
    }
}
