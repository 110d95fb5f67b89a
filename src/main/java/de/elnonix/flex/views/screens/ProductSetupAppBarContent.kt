/*
 * Builds the product setup top bar and passes the caller's padding through as the bar's content
 * padding.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.TopAppBar

@Composable
internal fun ProductSetupAppBarContent(paddingValues: PaddingValues) {
    TopAppBar(
        title = { ProductSetupTitle() },
        contentPadding = paddingValues,
    )
}
