/*
 * Shows the localized city string as plain text. It serves as the content of the city selection
 * app bar.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object CitySelectionCityLabel {
    @Composable
    fun renderCityLabel() {
        Text(text = stringResource(id = R.string.common_city))
    }
}
