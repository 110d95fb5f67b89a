/*
 * Builds the dashboard's tariff info box from customer pause and tariff state, each derived
 * through rememberAppState and gated on whether pauses or tariff changes are available. An elvis
 * chain then picks the first non-null conditionalElement result in a fixed priority: terminated
 * pause, future pause, active pause, then booked tariff. Every box opens the same tariff change
 * flow when clicked.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.customer.futureTariff
import de.elnonix.flex.models.customer.futureTariffIfItDiffers
import de.elnonix.flex.models.customer.hasActivePause
import de.elnonix.flex.models.customer.hasFuturePause
import de.elnonix.flex.models.customer.isActivePauseTerminated
import de.elnonix.flex.models.isPauseAvailable
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.funk.R

@Composable
fun rememberTariffInfoBoxes(): List<@Composable (() -> Unit)?> {
  val navigationAccess = LocalNavigationAccess.current
  // Holds the future tariff only when it exists, pauses are available and the active pause is
  // terminated; otherwise it is null and this box is skipped.
  val tariffAfterTerminatedPause by rememberAppState {
    customerState.futureTariff().takeIf {
      it != null &&
          isPauseAvailable() &&
          customerState.isActivePauseTerminated()
    }
  }

  // Non-null only when futureTariffIfItDiffers returns a tariff and tariff change is available.
  val bookedTariff by rememberAppState {
    customerState.futureTariffIfItDiffers().takeIf { it != null && isTariffChangeAvailable() }
  }

  val isPaused by rememberAppState { isPauseAvailable() && customerState.hasActivePause() }

  val hasFuturePause by rememberAppState { isPauseAvailable() && customerState.hasFuturePause() }

  // Shared by all four boxes, so each one starts the ChangeTariff flow.
  val onOpenTariffChange: () -> Unit = {
    navigationAccess.startFlow(FunkDestination.ChangeTariff)
  }

  // Only the first applicable info box is shown.
  return listOf(
      conditionalElement(tariffAfterTerminatedPause) {
        // Here it is the non-null tariffAfterTerminatedPause, so its product service name can be
        // shown in the body.
        DashboardInfoBox(
            title = stringResource(id = R.string.dashboard_info_pause_terminated_title),
            content = { Text(stringResource(
                id = R.string.dashboard_info_pause_terminated_body,
                it.productService.name
            )) },
            onClick = onOpenTariffChange
        )
      } ?: conditionalElement(hasFuturePause) {
        DashboardInfoBox(
            title = stringResource(id = R.string.dashboard_info_future_pause_title),
            content = { Text(stringResource(id = R.string.dashboard_info_future_pause_body)) },
            onClick = onOpenTariffChange
        )
      } ?: conditionalElement(isPaused) {
        DashboardInfoBox(
            title = stringResource(id = R.string.dashboard_info_active_pause_title),
            content = { Text(stringResource(id = R.string.dashboard_info_active_pause_body)) },
            onClick = onOpenTariffChange
        )
      } ?: conditionalElement(bookedTariff) {
        // This is the lowest priority, so a customer with both an active pause and a differing
        // booked tariff sees only the active pause box. listOf gets one argument, so the list
        // always has exactly one entry, which may be null.
        DashboardInfoBox(
            title = stringResource(id = R.string.dashboard_info_booked_tariff_title),
            content = { Text(stringResource(id = R.string.dashboard_info_booked_tariff_body, it.productService.name)) },
            onClick = onOpenTariffChange
        )
      })
}
