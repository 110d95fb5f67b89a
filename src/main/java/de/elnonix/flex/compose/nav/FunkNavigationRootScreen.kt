/*
 * Draws RootScreen for navigation and ignores its Unit argument.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.RootScreen

object FunkNavigationRootScreen {
    @Composable
    fun renderRootScreen(it: Unit) = RootScreen()
}
