/*
 * Feeds SelfCareInvoiceScreenContent a fixed list and a null error message. It holds no state and
 * builds an identical list on every call.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price

/**
 * Invoice screen content with sample invoices for two years.
 */
internal object SelfCareInvoiceLambda6 {
    @Composable
    fun compose() {
        // Sections and items share one flat list, with each Section placed before the Items of its
        // year. That gives two headings and six items, eight entries in all. The newer year comes
        // first, and within each year the months run from September down to July.
        SelfCareInvoiceScreenContent(
            errorMessage = null,
            invoices = listOf(
                InvoiceItem.Section("2022"),
                InvoiceItem.Item(Price("10"), "1", "September", "2022"),
                InvoiceItem.Item(Price("20"), "2", "August", "2022"),
                InvoiceItem.Item(Price("30"), "3", "July", "2022"),

                InvoiceItem.Section("2021"),
                InvoiceItem.Item(Price("10"), "1", "September", "2021"),
                InvoiceItem.Item(Price("20"), "2", "August", "2021"),
                InvoiceItem.Item(Price("30"), "3", "July", "2021")
            ),
            false,
            null,
            { },
            false
        )
    }
}
