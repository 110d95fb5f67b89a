/*
 * Builds the dashboard's MNP info boxes from customer state and feature flags. Four selectors are
 * read as observed customer state and one as a feature flag. A fixed priority picks a single box
 * composable: order needed first, then in progress, then failed. Each box shows localized text,
 * and two of them react to taps by starting navigation or opening the contact URL.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.flex.views.screens.dashboard.rememberOpenCustomTab
import de.elnonix.funk.R

@Composable
fun rememberMnpInfoBoxes(): List<@Composable () -> Unit> {
    // Read here because the onClick handlers are plain lambdas that cannot read a CompositionLocal
    // themselves.
    val navigationAccess = LocalNavigationAccess.current
    val orderNeeded by rememberCustomerState(IsMnpOrderNeededSelector)
    val inProgress by rememberCustomerState(IsMnpInProgressSelector)
    // The date may be null, and the pending box then falls back to generic text.
    val portingDate by rememberCustomerState(MnpPortingDateSelector)
    val failed by rememberCustomerState(HasFailedSelector)
    val contactUrl by rememberFeature(ContactUrlSelector)
    // Built up front so the failed box's click handler can reuse it without any composable call
    // inside onClick.
    val onContact = rememberOpenCustomTab(contactUrl)
    // At most one MNP box is shown: the first state that applies wins.
    return listOfNotNull(
            conditionalElement(orderNeeded) {
                // Tapping starts the provider list flow through the navigation access captured
                // above.
                DashboardInfoBox(
                        title = stringResource(R.string.dashboard_info_mnp_title),
                        content = { Text(stringResource(R.string.dashboard_info_mnp_body)) },
                        onClick = { navigationAccess.startFlow(FunkDestination.MNPProviderList) }
                )
            }
                    ?: conditionalElement(inProgress) {
                        // Binding to p gives a local that can be smart-cast, which the delegated
                        // portingDate cannot. A null date shows the pending body text. Otherwise
                        // the medium-formatted date fills the pending_date string.
                        val text = when (val p = portingDate) {
                            null -> stringResource(R.string.dashboard_info_mnp_pending_body)
                            else -> stringResource(R.string.dashboard_info_mnp_pending_date, p.formatMedium())
                        }
                        // No onClick is passed here, unlike the other two boxes.
                        DashboardInfoBox(
                                title = stringResource(R.string.dashboard_info_mnp_pending_title),
                                content = { Text(text) },
                        )
                    }
                    ?: conditionalElement(failed) {
                        // Only this box passes the error style, and tapping it runs onContact with
                        // the flag-provided URL.
                        DashboardInfoBox(
                                title = stringResource(R.string.dashboard_info_mnp_failed_title),
                                content = { Text(stringResource(R.string.dashboard_info_mnp_failed_body)) },
                                style = InfoboxStyle.ERROR,
                                onClick = onContact
                        )
                    }
    )
}
