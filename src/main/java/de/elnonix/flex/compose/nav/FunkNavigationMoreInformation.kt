/*
 * Draws MoreInformationScreen for navigation; the Unit argument is unused and nothing else is
 * passed.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.MoreInformationScreen

object FunkNavigationMoreInformation {
    @Composable
    fun renderMoreInformation(it: Unit) = MoreInformationScreen()
}
