/*
 * Passes BillingHistoryContent an empty list, true, and null.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

@Composable
internal fun loadingBillingList() {
    BillingHistoryContent(emptyList(), true, null)
}
