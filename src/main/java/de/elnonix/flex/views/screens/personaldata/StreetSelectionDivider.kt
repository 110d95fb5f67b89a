/*
 * Draws the shared gradient divider for the street selection screen and takes no arguments.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.gradientDivider

internal object StreetSelectionDivider {
    @Composable
    fun renderDivider() {
        gradientDivider()
    }
}
