package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.DashboardInfoBox
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.funk.R

@Composable
fun PendingTerminationInfoBox(pendingTermination: CustomDateTime) {

    // The date fills the body string's placeholder in medium format; no style is passed, so the
    // component's default applies.
    DashboardInfoBox(
        content = stringResource(
            id = R.string.dashboard_info_pending_termination_body,
            pendingTermination.formatMedium()
        ),
        title = stringResource(id = R.string.dashboard_info_pending_termination_title),
    )

}
