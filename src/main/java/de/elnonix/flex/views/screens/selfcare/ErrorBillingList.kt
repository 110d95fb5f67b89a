/*
 * Passes BillingHistoryContent no items, false, and a fixed English literal rather than a string
 * resource.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

@Composable
internal fun errorBillingList() {
    BillingHistoryContent(emptyList(), false, "Something is wrong")
}
