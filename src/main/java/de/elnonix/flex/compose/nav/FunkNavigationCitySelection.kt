/*
 * Shows CitySelectionScreen for a navigation entry and ignores the Unit argument it is given.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.personaldata.CitySelectionScreen

object FunkNavigationCitySelection {
    @Composable
    fun renderCitySelection(it: Unit) = CitySelectionScreen()
}
