/*
 * Shows HouseNumberScreen and passes the Address navigation argument straight through as the
 * screen's only input.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.views.screens.personaldata.HouseNumberScreen

object FunkNavigationHouseNumber {
    @Composable
    fun renderHouseNumber(it: Address) = HouseNumberScreen(it)
}
