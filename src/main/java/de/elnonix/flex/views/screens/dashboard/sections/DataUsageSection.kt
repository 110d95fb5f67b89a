/*
 * Builds the dashboard card for the customer's data volume. rememberDataUsageElements reads the
 * data usage and feature flags from app state and derives the bar progress. It returns a list
 * holding at most one composable, which renders DataUsageSectionContent with the Int it is given
 * as the card count. The optional speed test button opens the configured speed test URL through
 * the remembered custom-tab opener.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.funkComponents.CardListItemWithCount
import de.elnonix.flex.compose.funkComponents.SegmentProgressIndicator
import de.elnonix.flex.compose.funkComponents.BorderButton
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.verticalPadding
import de.elnonix.flex.compose.theme.white
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.compose.util.rememberFeature
import de.elnonix.flex.models.customer.hasActivePause
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.views.screens.dashboard.conditionalListElement
import de.elnonix.flex.views.screens.dashboard.rememberOpenCustomTab
import de.elnonix.funk.R

// The card's icon (the same icon as in the decompiled ComposableSingletonsDataUsageSection)
private val dataUsageIconPreview: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_data_usage), stringResource(R.string.dashboard_data_volume_icon_description), tint = white)
}

/**
 * Lays out a segmented bar with three fixed scale labels beneath it, and adds the speed test
 * button only when speedTestEnabled is true; count is passed unchanged to CardListItemWithCount.
 */
@Composable
private fun DataUsageSectionContent(
    count: Int,
    progress: Float,
    speedTestEnabled: Boolean,
    onSpeedTestClick: () -> Unit
) {
    CardListItemWithCount(
        count = count,
        subtitleContent = dataUsageIconPreview,
        title = stringResource(id = R.string.dashboard_data_volume_title),
        subtitle = stringResource(id = R.string.dashboard_data_volume_body),
        content = {
            Column {
                SegmentProgressIndicator(modifier = Modifier.fillMaxWidth(), progress = progress)
                // SpaceBetween places the first and last labels at the row's edges, under the ends
                // of the bar.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(id = R.string.dashboard_data_volume_0))
                    Text(stringResource(id = R.string.dashboard_data_volume_50))
                    Text(stringResource(id = R.string.dashboard_data_volume_100))
                }

                // With the flag off, the column holds only the bar and its labels.
                if (speedTestEnabled) {
                    BorderButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = verticalPadding),
                        text = stringResource(R.string.dashboard_data_volume_speed_test_button_label),
                    ) {
                        onSpeedTestClick()
                    }
                }
            }
        }
    )
}


/**
 * Shows the card with a half-filled bar and the speed test button visible.
 */
@Preview
@Composable
private fun DataVolumePreview() {
    AppTheme {
        DataUsageSectionContent(count = 1, progress = 0.5f, speedTestEnabled = true, onSpeedTestClick = {})
    }
}

@Composable
fun rememberDataUsageElements(): List<@Composable (Int) -> Unit> {
    // Delegated properties cannot be smart-cast, so the value is copied into a local before the
    // null check.
    val dataUsage by rememberCustomerState { dataUsage }
    val currentDataUsage = dataUsage

    // For example, a fractionUsed of 0.3 gives a progress of 0.7.
    return if (currentDataUsage != null) {
        // remaining share of the data volume
        val progress = (1.0 - currentDataUsage.fractionUsed).toFloat()

        // The card shows only when the feature is on, the line is active and no pause is running.
        val isDataUsageEnabled by rememberAppState {
            features.dataUsageEnabled && customerState.isLineActive() && !customerState.hasActivePause()
        }

        val speedTestUrl by rememberFeature { speedTestUrl }
        val isSpeedTestEnabled by rememberFeature { speedTestEnabled }

        // The returned lambda becomes the speed test button's click handler.
        val openUrl = rememberOpenCustomTab(url = speedTestUrl)

        // listOfNotNull drops the element when conditionalListElement yields null, so the list
        // holds zero or one entries.
        listOfNotNull(
            conditionalListElement(condition = isDataUsageEnabled) { i ->
                DataUsageSectionContent(i, progress, isSpeedTestEnabled, openUrl)
            },
        )
    } else {
        // Without data usage there is no card, whatever the feature flags say.
        emptyList()
    }
}
