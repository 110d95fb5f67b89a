/*
 * Draws the filled delete icon with the theme's onSurface tint, styled the same way as the back
 * icon.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

@Composable
internal fun NetworkDebugLogDeleteIcon() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface,
    )
}
