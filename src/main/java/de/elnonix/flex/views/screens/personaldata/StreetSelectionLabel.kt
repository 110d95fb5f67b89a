/*
 * Shows the localized street string as plain text; it serves as the street selection app bar's
 * title.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object StreetSelectionLabel {
    @Composable
    fun renderStreetLabel() {
        Text(text = stringResource(id = R.string.common_street))
    }
}
