/*
 * Renders IdentificationPickerScreen for a given country from a composable function held in a
 * singleton object.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.views.screens.identification.IdentificationPickerScreen

object ComposableSingletonsFunkNavigationKt21 {
    @Composable
    fun renderIdentificationPicker(country: IdentificationCountry) {
        // Passes the country on unchanged.
        IdentificationPickerScreen(country)
    }
}
