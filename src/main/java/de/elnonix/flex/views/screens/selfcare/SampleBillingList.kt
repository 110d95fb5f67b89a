/*
 * Fills BillingHistoryContent with two hard-coded bill items for previews.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.Price

@Composable
internal fun sampleBillingList() {
    BillingHistoryContent(
        listOf(
            BillItem(
                CustomDateTime.parse("2022-11-23T10:00:00.000Z"),
                Price("0.99"),
                false,
                "unlimited"
            ),
            BillItem(
                CustomDateTime.parse("2022-11-22T10:00:00.000Z"),
                Price("0.69"),
                true,
                "1 GB"
            )
        ), false, null
    )
}
