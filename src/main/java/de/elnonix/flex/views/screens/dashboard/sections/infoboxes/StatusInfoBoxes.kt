/*
 * Builds the contract status boxes: a terminated notice, a pending-termination notice with the end
 * date, and a SIM unlock prompt for a barred line. The first two exclude each other, because the
 * end date is passed on only while the product is not terminated. The list uses listOf, so entries
 * that conditionalElement leaves null stay in place, as the nullable element type allows.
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
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.customer.TerminationMode
import de.elnonix.flex.models.customer.hasBarredLine
import de.elnonix.flex.models.customer.isProductTerminated
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.funk.R

/**
 * Puts the formatMedium text of the date into the body string. No style or click handler is
 * passed, so DashboardInfoBox's defaults apply.
 */
@Composable
fun PendingTerminationInfoBox(pendingTermination: CustomDateTime) {

    DashboardInfoBox(
        content = { Text(stringResource(
            id = R.string.dashboard_info_pending_termination_body,
            pendingTermination.formatMedium()
        )) },
        title = stringResource(id = R.string.dashboard_info_pending_termination_title),
    )

}

@Composable
internal fun rememberStatusInfoBoxes(): List<(@Composable () -> Unit)?> {
    // Captured during composition so the click lambda below can start a flow later.
    val navCtrl = LocalNavigationAccess.current

    val isProductTerminated by rememberCustomerState { isProductTerminated() }
    val endDate by rememberCustomerState { customerProduct?.endDate }
    val hasBarredLine by rememberCustomerState { hasBarredLine() }
    // Only compared with byCustomer. A customer-initiated termination shows SUCCESS; any other
    // mode, including null, shows ERROR.
    val terminationMode by rememberCustomerState { customerProduct?.terminationMode }
    // Example: a terminated product with an end date gives the terminated box a value, while the
    // pending entry receives null instead of the date.
    return listOf(
        conditionalElement(isProductTerminated) {
            DashboardInfoBox(
                title = stringResource(R.string.dashboard_info_terminated_title),
                content = { Text(stringResource(R.string.dashboard_info_terminated_body)) },
                style = if (terminationMode == TerminationMode.byCustomer) InfoboxStyle.SUCCESS else InfoboxStyle.ERROR
            )
        },
        conditionalElement(if (!isProductTerminated) endDate else null) { PendingTerminationInfoBox(it) },
        conditionalElement(hasBarredLine) {
            // A tap starts the SIMLock flow through the captured navigation access.
            DashboardInfoBox(
                title = stringResource(R.string.dashboard_info_unlock_sim_title),
                content = { Text(stringResource(R.string.dashboard_info_unlock_sim_body)) },
                onClick = {
                    navCtrl.startFlow(FunkDestination.SIMLock)
                },
            )
        },
    )
}
