/*
 * Passes BillingHistoryContent an empty list, false, and null.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

@Composable
internal fun emptyBillingList() {
    BillingHistoryContent(emptyList(), false, null)
}
