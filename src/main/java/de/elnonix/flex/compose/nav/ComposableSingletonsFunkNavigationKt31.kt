/*
 * Renders SelfCareScreen with no arguments; it can only be called from inside a Compose
 * composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.selfcare.SelfCareScreen

object ComposableSingletonsFunkNavigationKt31 {
    @Composable
    fun renderSelfCare(it: Unit) {
        SelfCareScreen()
    }
}
