/*
 * Picks the top-level screen: the dashboard when available, otherwise a start screen and then a
 * tariff preview. A saveable flag records whether the start screen was dismissed, and an effect
 * resets it whenever the dashboard appears.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.isDashboardAvailable
import de.elnonix.flex.views.screens.dashboard.DashboardScreen

@Composable
fun RootScreen() {
    // rememberSaveable keeps the flag across configuration changes, so rotating doesn't replay the
    // start screen.
    var showVideo by rememberSaveable { mutableStateOf(true) }

    rememberAvailableTariffs()

    val showDashboard = rememberAppState {
        isDashboardAvailable()
    }

    // Once the dashboard becomes available, the start video is shown again the next time it goes away.
    LaunchedEffect(showDashboard.value) {
        if (showDashboard.value) {
            showVideo = true
        }
    }

    if (showDashboard.value) {
        DashboardScreen()
    } else {
        if (showVideo) {
            StartScreen {
                // Clearing the flag recomposes into the tariff preview, which stays until the
                // dashboard shows.
                showVideo = false
            }
        } else {
            TariffPreviewScreen()
        }
    }
}
