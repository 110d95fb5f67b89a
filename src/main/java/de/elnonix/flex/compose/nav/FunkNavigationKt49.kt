/*
 * Composable lambda that ignores its Unit argument and renders NetworkDebugLogScreen without
 * parameters.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.NetworkDebugLogScreen

val showNetworkDebugLog: @Composable (Unit) -> Unit = {
    NetworkDebugLogScreen()
}
