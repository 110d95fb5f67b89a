/*
 * Maps its destination to IdentificationCountryListScreen, called with no arguments; the Unit
 * parameter goes unused.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.identification.IdentificationCountryListScreen

object FunkNavigationIdentificationCountryList {
    @Composable
    fun renderIdentificationCountryList(it: Unit) = IdentificationCountryListScreen()
}
