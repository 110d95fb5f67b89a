/*
 * Passes fixed arguments to SelfCareInvoiceScreenContent, so the error text and a one-entry list
 * appear together. It reads no state.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price

/**
 * Invoice screen content with an error message and a single sample invoice.
 */
internal object SelfCareInvoiceLambda5 {
    @Composable
    fun compose() {
        // The list is flat: a Section heading comes first, then the Item rows under it. Here there
        // is one row for September 2022, priced from the string "10".
        SelfCareInvoiceScreenContent(
            errorMessage = "Unexpected Error",
            invoices = listOf(
                InvoiceItem.Section("2022"),
                InvoiceItem.Item(Price("10"), "1", "September", "2022")
            ),
            false,
            null,
            { },
            false
        )
    }
}
