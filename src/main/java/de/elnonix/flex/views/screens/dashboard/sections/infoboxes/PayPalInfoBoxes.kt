package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.compose.funkComponents.InfoboxStyle
import de.elnonix.funk.R

/**
 * The message is the box body as given; only the title is localized, and the style is always
 * ERROR.
 */
@Composable
fun PayPalErrorInfoBox(message: String) {

    DashboardInfoBox(
        content = message,
        title = stringResource(id = R.string.dashboard_info_payment_error),
        style = InfoboxStyle.ERROR
    )

}
