package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.ScreenHeader
import de.elnonix.funk.R

internal object CitySelectionHeader {
    // The padding comes with the slot's signature; the header does not use it.
    @Composable
    fun renderHeader(paddingValues: PaddingValues) {
        // The city step shares this headline with the street step. Only the subtitle differs, and
        // here it is the city info text.
        ScreenHeader(
            title = stringResource(id = R.string.personal_data_headline),
            subtitle = stringResource(id = R.string.personal_data_city_info)
        )
    }
}
