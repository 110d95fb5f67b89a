/*
 * Supplies the dashboard's onboarding info box as a list with at most one composable, present only
 * while the app state reports onboarding as available. Tapping it calls navigateKeepingFlow to
 * open the onboarding overview, rather than starting a default flow as the activation boxes do.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.isOnboardingAvailable
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.funk.R

@Composable
fun rememberOnboardingInfoBoxes(): List<@Composable () -> Unit> {
    val navigation = LocalNavigationAccess.current
    val isOnboardingAvailable by rememberAppState { isOnboardingAvailable() }

    // When onboarding is unavailable and conditionalElement yields null, listOfNotNull returns an
    // empty list.
    return listOfNotNull(
        conditionalElement(isOnboardingAvailable) {
            DashboardInfoBox(
                title = stringResource(R.string.dashboard_info_resume_onboarding_title),
                content = { Text(stringResource(R.string.dashboard_info_resume_onboarding_body)) },
                onClick = {
                    navigation.navigateKeepingFlow(FunkDestination.OnboardingOverview)
                }
            )
        }
    )
}
