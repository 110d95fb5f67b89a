/*
 * Models the rows of an invoice list, each either a priced item tied to a month and year or a
 * plain text section heading.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

@StabilityInferred(parameters = 0)
sealed class InvoiceItem {
    @StabilityInferred(parameters = 0)
    data class Item(val amount: Price, val id: String, val month: String, val year: String) :
        InvoiceItem() {
        /**
         * Reads month as a number from 1 to 12 and names it in German, so month "3" gives "März"
         * followed by the year. A non-numeric or out-of-range month throws instead.
         */
        fun getDisplayMonthYear() =
            "${Month.of(month.toInt()).getDisplayName(TextStyle.FULL, Locale.GERMAN)} $year"
    }
    @StabilityInferred(parameters = 0)
    data class Section(val text: String) : InvoiceItem()
}
