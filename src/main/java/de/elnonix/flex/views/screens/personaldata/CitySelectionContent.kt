/*
 * Entry point for the city selection body; it only calls showCitySelectionContent.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.runtime.Composable

internal object CitySelectionContent {
    @Composable
    fun renderCitySelectionScreen() {
        showCitySelectionContent()
    }
}
