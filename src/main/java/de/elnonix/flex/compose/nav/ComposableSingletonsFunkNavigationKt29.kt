/*
 * Renders MNPProvidersScreen with no arguments; it can only be called from inside a Compose
 * composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.mnporder.MNPProvidersScreen

object ComposableSingletonsFunkNavigationKt29 {
    @Composable
    fun renderMnpProviders(it: Unit) {
        MNPProvidersScreen()
    }
}
