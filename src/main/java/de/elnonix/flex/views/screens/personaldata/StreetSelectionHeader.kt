package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.ScreenHeader
import de.elnonix.funk.R

internal object StreetSelectionHeader {
    // The padding comes with the slot's signature; the header does not use it.
    @Composable
    fun renderHeader(paddingValues: PaddingValues) {
        // The street step shares its headline with the city step. The address title subtitle is
        // what tells the two steps apart.
        ScreenHeader(
            title = stringResource(id = R.string.personal_data_headline),
            subtitle = stringResource(id = R.string.personal_data_address_title)
        )
    }
}
