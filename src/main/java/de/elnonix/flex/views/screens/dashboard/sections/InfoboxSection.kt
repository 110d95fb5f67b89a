/*
 * Builds the dashboard's list of info-box composables from a DashboardViewModel taken from Koin.
 * rememberDashboardInfoBoxes collects the view model's dynamic info contents and its
 * customer-product-loaded flag as Compose state. Until that flag is true, it returns only the
 * refresh-error boxes. Once it is true, it concatenates the boxes from every source in a fixed
 * order, with refresh errors first and the dynamic contents last. rememberRefreshErrorInfoBoxes
 * yields at most one error box, and clicking it retries both the dashboard refresh and the tariff
 * load.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.views.screens.dashboard.conditionalElement
import de.elnonix.flex.views.screens.dashboard.sections.infoboxes.rememberDeliveryInfoBoxes
import de.elnonix.flex.views.screens.dashboard.sections.infoboxes.rememberMnpInfoBoxes
import de.elnonix.flex.views.screens.dashboard.sections.infoboxes.rememberPayPalInfoBoxes
import de.elnonix.flex.views.screens.dashboard.sections.infoboxes.rememberStatusInfoBoxes
import de.elnonix.flex.views.screens.dashboard.sections.infoboxes.rememberTariffInfoBoxes
import de.elnonix.funk.R
import org.koin.androidx.compose.getViewModel
import unnamed.rememberActivationInfoBoxes
import unnamed.rememberOnboardingInfoBoxes

@Composable
fun rememberDashboardInfoBoxes(): List<@Composable () -> Unit> {
    val dashboardViewModel = getViewModel<DashboardViewModel>()
    val dynamicInfoContents by dashboardViewModel.infoContents.collectAsState()
    val dashboardVisible by dashboardViewModel.hasCustomerProductLoaded.collectAsState()
    // Each dynamic content item becomes a plain box showing its title and content text, and this
    // mapping is redone on every recomposition.
    val dynamicInfoContent = dynamicInfoContents.map {
        @Composable {
            DashboardInfoBox(content = { Text(it.content) }, title = it.title)
        }
    }

    // List order sets display order. filterNotNull drops any null entries left in the source lists
    // after flattening.
    return if (dashboardVisible) listOf(
        rememberRefreshErrorInfoBoxes(),
        rememberOnboardingInfoBoxes(),
        rememberActivationInfoBoxes(),
        rememberDeliveryInfoBoxes(),
        rememberPayPalInfoBoxes(),
        rememberMnpInfoBoxes(),
        rememberStatusInfoBoxes(),
        rememberTariffInfoBoxes(),
        dynamicInfoContent,
    ).flatten().filterNotNull() else rememberRefreshErrorInfoBoxes()
}

@Composable
fun rememberRefreshErrorInfoBoxes(): List<@Composable () -> Unit> {
    val dashboardViewModel = getViewModel<DashboardViewModel>()
    val refreshError by dashboardViewModel.refreshError.collectAsState()
    val tariffState = rememberAvailableTariffs()
    // Both reloads run because the displayed error may come from either source, so one click
    // retries whichever failed.
    val refreshAndReload = {
        dashboardViewModel.refresh()
        tariffState.value.onReload()
    }

    return listOfNotNull(
        // The refresh error takes precedence over the tariff loading error
        conditionalElement(
            refreshError ?: tariffState.value.error
        ) {
            // Here it is the chosen error, so when refreshError is null but the tariff error is
            // set, the tariff error's message is shown, and a null message renders as empty text.
            DashboardInfoBox(
                title = stringResource(id = R.string.dashboard_refresh_error_title),
                content = { Text(it.message.orEmpty()) },
                style = InfoboxStyle.ERROR,
                onClick = refreshAndReload
            )
        }
    )
}
