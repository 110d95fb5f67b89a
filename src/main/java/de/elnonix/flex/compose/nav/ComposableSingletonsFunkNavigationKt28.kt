/*
 * Renders SimActivationSuccessScreen with no arguments; it can only be called from inside a
 * Compose composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.simactivation.SimActivationSuccessScreen

object ComposableSingletonsFunkNavigationKt28 {
    @Composable
    fun renderSimActivationSuccess(it: Unit) {
        SimActivationSuccessScreen()
    }
}
