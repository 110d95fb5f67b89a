/*
 * Composable lambda that hands the NetworkDebugLogEntry it receives to
 * NetworkDebugLogDetailsScreen through the named logEntry parameter.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.network.log.NetworkDebugLogEntry
import de.elnonix.flex.views.screens.NetworkDebugLogDetailsScreen

val showNetworkDebugLogDetails: @Composable (NetworkDebugLogEntry) -> Unit = { logEntry ->
    NetworkDebugLogDetailsScreen(logEntry = logEntry)
}
