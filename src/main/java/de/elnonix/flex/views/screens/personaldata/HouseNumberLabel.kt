/*
 * Shows the localized house number string as plain text; it is used as the content of the house
 * number app bar.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object HouseNumberLabel {
    @Composable
    fun renderHouseNumberLabel() {
        Text(text = stringResource(id = R.string.common_house_number))
    }
}
