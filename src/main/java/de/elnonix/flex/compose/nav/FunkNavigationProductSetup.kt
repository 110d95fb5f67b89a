/*
 * Shows ProductSetupScreen when navigated to and discards the Unit argument it receives.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ProductSetupScreen

object FunkNavigationProductSetup {
    @Composable
    fun renderProductSetup(it: Unit) = ProductSetupScreen()
}
