/*
 * Holds a click callback and renders it as a share-icon button for the top app bar's action row.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

/**
 * Action button of the top app bar.
 */
class TopAppBarActionContent(
    private val onClick: () -> Unit,
) {
    /**
     * The RowScope argument is unused; the button only forwards clicks to onClick.
     */
    @Composable
    fun TopAppBarAction(
        @Suppress("UNUSED_PARAMETER") scope: RowScope,
    ) {
        IconButton(onClick = onClick) { Icon(Icons.Filled.Share, contentDescription = null) }
    }
}
