/*
 * Builds the dashboard's activation info box as a list holding at most one composable. It reads
 * three customer-derived states and offers them in priority order: an activation problem first,
 * then activation in progress, then activation still needed. The elvis chain only considers a
 * later case when the earlier conditionalElement result is null, and listOfNotNull drops a final
 * null, giving an empty list.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.nav.FlowIdentifier
import de.elnonix.flex.compose.nav.activation
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.LineActivationProblem
import de.elnonix.flex.models.customer.isActivationInProgress
import de.elnonix.flex.models.customer.isLineActivationNeeded
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.funk.R

@Composable
fun rememberActivationInfoBoxes(): List<@Composable () -> Unit> {
    val navigation = LocalNavigationAccess.current

    val isActivationInProgress by rememberCustomerState { isActivationInProgress() }
    val isLineActivationNeeded by rememberCustomerState { isLineActivationNeeded() }
    // The safe calls give null when there is no customer product or no activation state, so the
    // problem box is skipped.
    val activationProblem by rememberCustomerState { customerProduct?.activationState?.problem }

    return listOfNotNull(
        conditionalElement(activationProblem) { problem ->
            DashboardInfoBox(
                style = InfoboxStyle.ERROR,
                title = stringResource(R.string.dashboard_info_activation_failed_title),
                content = { Text(problem.message ?: stringResource(
                    when (problem.reason) {
                        // A message on the problem is shown as it is; without one, the reason
                        // picks the body text, and any other reason falls back to the title
                        // string.
                        LineActivationProblem.ProblemReason.deniedByBabis -> R.string.dashboard_info_activation_denied_body
                        LineActivationProblem.ProblemReason.startFeePaymentProblem -> R.string.dashboard_info_activation_payment_failed_body
                        else -> R.string.dashboard_info_activation_failed_title
                    }
                )) },
                onClick = when {
                    // Only problems the user can fix get a click handler that restarts the
                    // activation flow; otherwise onClick is null.
                    problem.isFixableByUser -> {
                        { navigation.startDefaultFlow(FlowIdentifier.activation()) }
                    }

                    else -> null
                }
            )
        } ?: conditionalElement(isActivationInProgress) {
            // No style is passed here, unlike the error box, so the box uses DashboardInfoBox's
            // default style.
            DashboardInfoBox(
                title = stringResource(R.string.dashboard_info_activating_title),
                content = { Text(stringResource(R.string.dashboard_info_activating_body)) },
            )
        } ?: conditionalElement(isLineActivationNeeded) {
            // Tapping starts the same activation flow as a fixable problem does.
            DashboardInfoBox(
                title = stringResource(R.string.dashboard_info_activate_title),
                content = { Text(stringResource(R.string.dashboard_info_activate_body)) },
                onClick = {
                    navigation.startDefaultFlow(FlowIdentifier.activation())
                }
            )
        }
    )
}
