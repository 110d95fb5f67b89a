/*
 * Draws CustomerDetailsScreen for navigation; the Unit argument carries nothing and is not passed
 * on.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.personaldata.CustomerDetailsScreen

object FunkNavigationCustomerDetails {
    @Composable
    fun renderCustomerDetails(it: Unit) = CustomerDetailsScreen()
}
