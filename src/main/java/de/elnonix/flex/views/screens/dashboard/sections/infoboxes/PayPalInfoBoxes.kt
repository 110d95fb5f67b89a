/*
 * Supplies the dashboard's payment problem boxes. One asks the customer to approve a broken
 * payment method again through PayPal. The other shows the message of a PayPal access error. Both
 * read the same rememberPaypalAccess state: its loading flag controls the first box's click, and
 * its error feeds the second entry.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.funk.R

/**
 * Shows a given message in an error-styled box under the payment error title, with no click
 * handler.
 */
@Composable
fun PayPalErrorInfoBox(message: String) {

    DashboardInfoBox(
        content = { Text(message) },
        title = stringResource(id = R.string.dashboard_info_payment_error),
        style = InfoboxStyle.ERROR
    )

}

@Composable
fun rememberPayPalInfoBoxes(): List<@Composable () -> Unit> {
    // Read through delegation, so each read in composition gets the current selector result for
    // the customer.
    val brokenPaymentMethod by rememberCustomerState(HasBrokenPaymentMethodSelector)
    val context = LocalContext.current
    val paypalAccess = rememberPaypalAccess()
    return listOfNotNull(
            conditionalElement(brokenPaymentMethod) {
                val text = stringResource(R.string.dashboard_info_payment_body)
                DashboardInfoBox(
                        title = stringResource(R.string.dashboard_info_payment_title),
                        content = { Text(text) },
                        style = InfoboxStyle.ERROR,
                        onClick = if (paypalAccess.isLoading) null else paypalAccess::requestApproval
                )
            },
            conditionalElement(paypalAccess.error?.message) {
                // This entry is plain text, not a DashboardInfoBox. It is keyed on error?.message,
                // so a missing error or a missing message leaves it no value.
                Text(it)
            },
    )
}
