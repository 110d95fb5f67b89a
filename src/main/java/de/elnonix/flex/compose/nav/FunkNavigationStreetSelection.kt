/*
 * Shows StreetSelectionScreen and forwards the Address navigation argument unchanged as the
 * screen's sole input.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.views.screens.personaldata.StreetSelectionScreen

object FunkNavigationStreetSelection {
    @Composable
    fun renderStreetSelection(it: Address) = StreetSelectionScreen(it)
}
