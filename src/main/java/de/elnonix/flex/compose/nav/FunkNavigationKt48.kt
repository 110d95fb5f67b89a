/*
 * Composable lambda that ignores its Unit argument and renders DebugScreen without parameters.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.DebugScreen

val showDebugScreen: @Composable (Unit) -> Unit = {
    DebugScreen()
}
