/*
 * Shows MNPConfirmationScreen for navigation and hands it the TanReference argument as is, as the
 * screen's only input.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.views.screens.numberselection.MNPConfirmationScreen

object FunkNavigationMnpConfirmation {
    @Composable
    fun renderMnpConfirmation(it: TanReference) = MNPConfirmationScreen(it)
}
