/*
 * Renders TariffSelectionScreen with no arguments; it can only be called from inside a Compose
 * composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.TariffSelectionScreen

object ComposableSingletonsFunkNavigationKt27 {
    @Composable
    fun renderTariffSelection(it: Unit) {
        TariffSelectionScreen()
    }
}
