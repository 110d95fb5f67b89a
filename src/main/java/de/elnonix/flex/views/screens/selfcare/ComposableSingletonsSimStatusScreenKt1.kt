/*
 * Holds one shared composable lambda that shows the SIM status title, taken from the app's string
 * resources.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object ComposableSingletonsSimStatusScreenKt {

    val lambda142: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.settings_sim_status_title)
        )
    }
}
