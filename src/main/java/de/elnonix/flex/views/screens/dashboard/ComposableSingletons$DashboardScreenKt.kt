/*
 * Holds two fixed composable lambdas for the dashboard: one shows a full-width preview image
 * centred in a top-aligned column, and the other draws the dashboard header inside a box scope. As
 * object properties they are created once and reused by every caller.
 */
package de.elnonix.flex.views.screens.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import de.elnonix.flex.views.screens.dashboard.sections.DashboardHeader
import de.elnonix.funk.R

internal object `ComposableSingletons$DashboardScreenKt` {
    val previewContent: @Composable () -> Unit = {
        Column(
            Modifier, Arrangement.Top, Alignment.Start
        ) {
            // The null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_funk_friend_preview),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

    val headerContent: @Composable BoxScope.() -> Unit = {
        DashboardHeader()
    }
}
