/*
 * Holds two composable lambdas and a wrapper as fixed values. lambda-1 draws the data-usage icon
 * in white with a localised description. lambda-2 calls showDataUsageSection with sample values
 * and a no-op click, and lambda-3 places that section inside a Surface coloured with the theme's
 * surface colour.
 */
package de.elnonix.flex.views.screens.dashboard.sections

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.theme.white
import de.elnonix.funk.R

internal object ComposableSingletonsDataUsageSection {
    val `lambda-1`: @Composable () -> Unit = {
        // Icon
        Icon(
            contentDescription = stringResource(R.string.dashboard_data_volume_icon_description),
            painter = painterResource(R.drawable.ic_data_usage),
            tint = white,
        )
    }

    /**
     * Sets isUnlimited to true and also passes a usage value of 0.75f, so both inputs reach the
     * section together; the label id is the literal 0, not an R.string entry.
     */
    @Suppress("MagicNumber")
    val `lambda-2`: @Composable () -> Unit = {
        // DataUsageSlice
        showDataUsageSection(
            labelStringResource = 0,
            usagePercentage = 0.75f,
            isUnlimited = true,
            onClick = {},
        )
    }

    @Suppress("MagicNumber")
    val `lambda-3`: @Composable () -> Unit = {
        // Surface
        Surface(
            color = MaterialTheme.colors.surface,
            content = `lambda-2`,
        )
    }
}
