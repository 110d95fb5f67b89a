/*
 * Draws the filled Close icon, tinted with the theme's white. ButtonLambda4 passes it as the
 * content of its second iconifiedButton.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.theme.white

internal object ButtonLambda2 {
    @Composable
    fun Content() {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = white,
        )
    }
}
