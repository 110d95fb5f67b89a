/*
 * Shows the user's past bills in a scrollable list. BillingHistoryScreen gets its view model from
 * Koin and turns the view model's LiveData for bills, loading state and error into Compose state.
 * It starts one load and hands plain values to BillingHistoryContent. BillingHistoryContent draws
 * everything from its parameters: an intro line, an optional error box, one row per bill and an
 * empty-state message. The previews feed fixed values into BillingHistoryContent to show the list,
 * empty, error and loading states without a view model.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.ErrorTextBox
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.billinghistory.BillingHistoryViewModel
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel

@Composable
fun BillingHistoryScreen() {
    val viewModel: BillingHistoryViewModel = getViewModel()
    // Until the LiveData emits, the defaults (empty list, not loading, no error) are what
    // BillingHistoryContent receives, and that combination meets its empty-state condition.
    val billItems by viewModel.billItems.observeAsState(emptyList())
    val isLoading by viewModel.loading.observeAsState(false)
    // No initial value is given, so the error starts as null and only its message is passed on.
    val error by viewModel.error.observeAsState()

    // The Unit key makes this run once when the screen enters composition; recompositions caused
    // by the observed LiveData do not start another load.
    LaunchedEffect(Unit) { viewModel.loadBillItems() }

    TrackScreen(name = ScreenName.billingsHistory)

    // A null error gives a null errorMessage, which hides the error box and allows the empty-state
    // text.
    BillingHistoryContent(
        billItems = billItems,
        isLoading = isLoading,
        errorMessage = error?.message
    )
}

/**
 * Renders the screen from its parameters alone, so callers and previews decide every state shown.
 */
@Composable
internal fun BillingHistoryContent(
    billItems: List<BillItem>,
    isLoading: Boolean,
    errorMessage: String?
) {
    // The top bar's progress indicator shows only while loading and the message is null or empty;
    // for example, isLoading true with a message of "Timeout" shows no indicator.
    ScreenTemplate(
        topBar = { padding -> BackTopAppBar(contentPadding = padding, isLoading = isLoading && errorMessage.isNullOrEmpty()) { Text("Billing History") } },
        content = { paddingValues ->
            DraggableLazyColumn(Modifier.fillMaxWidth(), values = paddingValues) {
                item {
                    Text(
                        "All past bills will be listed here",
                        modifier = Modifier
                            .padding(LocalAppDimens.current.verticalPadding)
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                    )
                }
                // This item is always added, but it emits nothing when errorMessage is null.
                item {
                    errorMessage?.let {
                        ErrorTextBox(
                            text = it,
                            modifier = Modifier
                                .padding(top = LocalAppDimens.current.verticalPadding)
                                .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                                .fillMaxWidth()
                        )
                    }
                }
                // Rows are created by index over the list's size, and each row reads its bill with
                // billItems[index].
                items(billItems.size) { index ->
                    val bill = billItems[index]
                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = LocalAppDimens.current.horizontalPadding,
                                vertical = LocalAppDimens.current.verticalPadding
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Date and price text come from the model types' own formatters, not
                            // from this screen.
                            Text(bill.date.formatMedium(), style = MaterialTheme.typography.body1)
                            Text(bill.name)
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(bill.price.formatCurrency())
                            // The status label is chosen by isPaid, so a false value in the last
                            // preview item shows the unpaid string.
                            Text(
                                if (bill.isPaid)
                                    stringResource(R.string.billing_paid)
                                else
                                    stringResource(R.string.billing_unpaid),
                                style = MaterialTheme.typography.body1
                            )
                        }
                    }

                    // A divider follows every row, including the last one.
                    gradientDivider(
                        modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
                    )
                }
                // Unlike the top bar's check, this condition tests errorMessage against null only,
                // so an empty-string message also suppresses the empty-state text.
                if (!isLoading && billItems.isEmpty() && errorMessage == null) {
                    item {
                        Text(
                            stringResource(R.string.history_empty_message),
                            modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Four fixed bills, three paid and one unpaid, show both status labels side by side.
 */
@Preview
@Composable
private fun BillingListPreview() {
    AppTheme {
        val billItems = listOf(
            BillItem(CustomDateTime.parse("2019-02-28T10:00:00.000Z"), Price("17.92"), true, "Acme Oktober"),
            BillItem(CustomDateTime.parse("2019-03-30T10:00:00.000Z"), Price("17.92"), true, "Acme November"),
            BillItem(CustomDateTime.parse("2019-04-28T10:00:00.000Z"), Price("17.92"), true, "Acme December"),
            BillItem(CustomDateTime.parse("2019-05-29T10:00:00.000Z"), Price("17.92"), false, "Acme Januar")
        )

        BillingHistoryContent(
            billItems = billItems,
            isLoading = false,
            errorMessage = null
        )
    }
}

/**
 * With no bills, no loading and no error, only the intro and the empty-state text appear.
 */
@Preview
@Composable
private fun BillingListEmptyPreview() {
    AppTheme {
        BillingHistoryContent(
            billItems = emptyList(),
            isLoading = false,
            errorMessage = null
        )
    }
}

/**
 * The error text comes from a string resource, so the error box and the suppressed empty-state
 * message show together.
 */
@Preview
@Composable
private fun BillingListErrorPreview() {
    AppTheme {
        BillingHistoryContent(
            billItems = emptyList(),
            isLoading = false,
            errorMessage = stringResource(R.string.networkMissing)
        )
    }
}

/**
 * Loading with an empty list hides the empty-state text and shows the progress indicator in the
 * top bar.
 */
@Preview
@Composable
private fun BillingListLoadingPreview() {
    AppTheme {
        BillingHistoryContent(
            billItems = emptyList(),
            isLoading = true,
            errorMessage = null
        )
    }
}
