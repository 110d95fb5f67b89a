/*
 * Renders the network log content with no entries and with callbacks that do nothing when
 * triggered.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

@Composable
private fun NetworkDebugLogContentPreview() {
    showNetworkDebugLogContent(
        entries = emptyList(),
        onDelete = {},
        onOpenEntry = {},
        onBackClick = {},
    )
}
