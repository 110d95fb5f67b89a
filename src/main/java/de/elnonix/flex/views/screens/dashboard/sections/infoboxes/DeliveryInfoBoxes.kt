/*
 * Builds the dashboard's delivery info box from customer state. Tracking details are kept only
 * while isLineInDelivery() holds, and the box colour follows the delivery state.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.customer.delivery
import de.elnonix.flex.models.customer.isLineInDelivery
import de.elnonix.flex.models.customer.customer_product_services.DeliveryState
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.flex.views.screens.dashboard.rememberOpenCustomTab
import de.elnonix.funk.R

@Composable
fun rememberDeliveryInfoBoxes(): List<@Composable () -> Unit> {
    // Drops the tracking details to null when the line is not in delivery, even if delivery()
    // still has some, so no delivery box gets a value.
    val trackingDetails = rememberCustomerState {
        delivery()
            ?.trackingDetails
            ?.takeIf { isLineInDelivery() }
    }
    // DELIVERED maps to SUCCESS and FAILED to ERROR; any other state, or no delivery at all (null
    // state), gives INFO.
    val style = rememberCustomerState {
        when (delivery()?.state) {
            DeliveryState.DELIVERED -> InfoboxStyle.SUCCESS
            DeliveryState.FAILED -> InfoboxStyle.ERROR
            else -> InfoboxStyle.INFO
        }
    }
    // onClick reads the tracking state again. It becomes a custom-tab opener only when a url is
    // present; otherwise it is null.
    return listOfNotNull(
        conditionalElement(trackingDetails.value) { delivery ->
            DashboardInfoBox(
                content = { Text(delivery.label) },
                title = stringResource(id = R.string.dashboard_info_delivery_title),
                onClick = trackingDetails.value?.url?.let { rememberOpenCustomTab(it) },
                style = style.value
            )
        }
    )
}
