/*
 * Renders MNPNewContractScreen for one MNPProvider from a composable function held in a singleton
 * object.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.views.screens.mnporder.MNPNewContractScreen

object ComposableSingletonsFunkNavigationKt30 {
    @Composable
    fun renderMnpNewContract(provider: MNPProvider) {
        // Passes the provider on unchanged.
        MNPNewContractScreen(provider)
    }
}
