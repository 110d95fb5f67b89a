/*
 * Draws the same white filled Close icon as ButtonLambda2. ButtonLambda4 passes it as content to
 * its third button, which has forward false.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.theme.white

internal object ButtonLambda3 {
    @Composable
    fun Content() {
        // A null contentDescription marks the icon as decorative for accessibility.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = white,
        )
    }
}
