/*
 * Renders LoginScreen with no arguments; it can only be called from inside a Compose composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.LoginScreen

object ComposableSingletonsFunkNavigationKt23 {
    @Composable
    fun renderLoginScreen(it: Unit) {
        LoginScreen()
    }
}
