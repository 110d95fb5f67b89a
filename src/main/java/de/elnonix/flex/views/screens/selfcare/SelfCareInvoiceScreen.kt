/*
 * Shows the self-care invoice list and opens a tapped invoice as a PDF. SelfCareInvoiceScreen gets
 * InvoicesViewModel from Koin, refreshes the invoices once on entry and collects its UI state. It
 * passes plain values to SelfCareInvoiceScreenContent, which draws the list without touching the
 * view model. A tap stores the item locally and asks the view model to fetch that invoice. A
 * second effect waits until loading has ended and a document is present, then navigates to the PDF
 * destination with the base64 content.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.gradientBackground
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.TextBoxWithArrow
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.InvoicesViewModel
import de.elnonix.flex.views.screens.Base64Document
import de.elnonix.funk.R

import org.koin.androidx.compose.koinViewModel

@Composable
fun SelfCareInvoiceScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel: InvoicesViewModel = koinViewModel()
    val state = viewModel.uiState.collectAsState()
    // Remembers the last tapped invoice across recompositions. Only onInvoiceClick writes it here,
    // so after navigating it still holds that invoice.
    val clickedItem = remember { mutableStateOf<InvoiceItem.Item?>(null) }

    // The Unit key runs the refresh once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshInvoices()
    }

    // Restarts whenever the loading flag, the tapped item or the document changes, so navigation
    // fires as soon as all three line up, whichever changes last.
    LaunchedEffect(key1 = state.value.isLoading, key2 = clickedItem.value, key3 = state.value.invoiceDocument) {
        // While a fetch is running, the document in state may still be absent or not yet updated,
        // so nothing happens until loading is false.
        if (state.value.isLoading)
            return@LaunchedEffect

        val item = clickedItem.value ?: return@LaunchedEffect
        val invoiceDocument = state.value.invoiceDocument ?: return@LaunchedEffect
        // The item's display month and year serve as both file name and title. screenName lets the
        // PDF screen track itself as invoice details.
        navigationAccess.navigateKeepingFlowWithArgument(
            FunkDestination.PdfFromBase64,
            Base64Document(
                fileName = item.getDisplayMonthYear(),
                title = item.getDisplayMonthYear(),
                base64 = invoiceDocument.base64,
                screenName = ScreenName.invoiceDetails
            )
        )
    }
    // Records this screen as the invoice list for tracking, separately from the detail name passed
    // on navigation.
    TrackScreen(ScreenName.invoiceList)
    // currentClickedId is set only while a tapped item exists and loading is true, so the spinner
    // appears on that one row. For example, tapping id "2" gives "2" during the fetch and null
    // once isLoading turns false.
    SelfCareInvoiceScreenContent(
        errorMessage = state.value.error?.message,
        isRefreshing = state.value.isRefreshing,
        isEmpty = state.value.isEmpty,
        invoices = state.value.invoices,
        currentClickedId = if (clickedItem.value != null && state.value.isLoading) clickedItem.value?.id else null,
        onInvoiceClick = { invoice ->
            clickedItem.value = invoice
            viewModel.fetchInvoice(invoice.id)
        }
    )
}

/**
 * Stateless list rendering, driven entirely by its parameters so the previews below can call it
 * directly.
 */
@Composable
internal fun SelfCareInvoiceScreenContent(
    errorMessage: String?,
    invoices: List<InvoiceItem>,
    isRefreshing: Boolean,
    currentClickedId: String?,
    onInvoiceClick: (InvoiceItem.Item) -> Unit,
    isEmpty: Boolean
) {

    ScreenTemplate(
        content = { contentPadding ->
            DraggableLazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                values = contentPadding

            ) {
                // Leading spacer so the first row does not touch the top content padding.
                item {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.verticalPadding))
                }

                // The error box has its own list slot, so it scrolls with and stays above the
                // invoices. It is drawn only when a message exists.
                item {
                    if (errorMessage != null)
                        ErrorTextBox(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                                .padding(bottom = LocalAppDimens.current.horizontalPadding),
                            true,
                            errorMessage
                        )
                }

                // The empty message depends only on isEmpty, not on invoices.size. The caller
                // decides when the list counts as empty.
                item {
                    if (isEmpty) {
                        Text(
                            text = stringResource(id = R.string.settings_invoices_empty_list_message),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(LocalAppDimens.current.verticalPadding),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.onPrimary
                        )
                    }
                }

                // Rows are built by index over the mixed list of sections and items, and every row
                // shares the same null content type.
                items(
                    count = invoices.size,
                    contentType = { null }
                ) { index ->
                    when (val item = invoices[index]) {
                        is InvoiceItem.Item -> {
                            Column(
                                modifier = Modifier
                                    .padding(start = LocalAppDimens.current.horizontalPadding)
                            ) {
                                // isLoading is true only for the row whose id equals
                                // currentClickedId. The amount's value string is shown as
                                // secondary text.
                                TextBoxWithArrow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Passes the whole Item rather than its id, because
                                            // the screen needs its month and year for the PDF
                                            // title.
                                            onInvoiceClick(item)
                                        }
                                        .padding(vertical = LocalAppDimens.current.verticalPadding),
                                    isLoading = currentClickedId == item.id,
                                    text = item.getDisplayMonthYear(),
                                    secondaryText = item.amount.value
                                )
                            }
                        }

                        is InvoiceItem.Section -> {
                            // A Section renders as a full-width header carrying only its text.
                            InvoiceListHeader(
                                modifier = Modifier.fillMaxWidth(),
                                text = item.text
                            )
                        }
                    }
                    // A divider follows each invoice but not a section header, so a header sits
                    // directly above its first invoice. The sample list of one section and four
                    // items yields four dividers.
                    if (invoices[index] !is InvoiceItem.Section) {
                        gradientDivider()
                    }
                }
            }
        },
        topBar = {
            Text(
                text = stringResource(id = R.string.settings_invoices_title),
                modifier = Modifier.padding(LocalAppDimens.current.horizontalPadding),
                style = MaterialTheme.typography.h6
            )
        }
    )
}

@Composable
private fun InvoiceListHeader(modifier: Modifier = Modifier, text: String) {
    // The modifier passed in is extended with full width and the gradient background, so callers
    // cannot drop the background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .gradientBackground()
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = LocalAppDimens.current.horizontalPadding,
                vertical = LocalAppDimens.current.verticalPadding
            ),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Error state: a message with an empty list and isEmpty false, so only the error box appears below
 * the spacer.
 */
@Preview
@Composable
private fun SelfCareInvoiceScreenErrorPreview() {
    AppTheme {
        SelfCareInvoiceScreenContent(
            errorMessage = "Unerwarteter Fehler",
            currentClickedId = null,
            isRefreshing = false,
            invoices = emptyList(),
            isEmpty = false,
            onInvoiceClick = {}
        )
    }
}

/**
 * Empty state: no error and isEmpty true, so only the centred empty-list message is shown.
 */
@Preview
@Composable
private fun SelfCareInvoiceScreenEmptyPreview() {
    AppTheme {
        SelfCareInvoiceScreenContent(
            errorMessage = null,
            currentClickedId = null,
            isRefreshing = false,
            invoices = emptyList(),
            isEmpty = true,
            onInvoiceClick = {}
        )
    }
}

/**
 * currentClickedId "1" matches the April 2022 item, so that row shows its loading indicator under
 * the section header.
 */
@Preview
@Composable
private fun SelfCareInvoiceScreenPreview() {
    AppTheme {
        SelfCareInvoiceScreenContent(
            errorMessage = null,
            currentClickedId = "1",
            isRefreshing = false,
            invoices = listOf(
                InvoiceItem.Section(text = "04.22"),
                InvoiceItem.Item(month = "04", year = "2022", amount = Price("24.80"), id = "1"),
                InvoiceItem.Item(month = "03", year = "2022", amount = Price("24.80"), id = "2"),
                InvoiceItem.Item(month = "02", year = "2022", amount = Price("24.80"), id = "3"),
                InvoiceItem.Item(month = "01", year = "2022", amount = Price("24.80"), id = "4"),
            ),
            isEmpty = false,
            onInvoiceClick = {}
        )
    }
}
