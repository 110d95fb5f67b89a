/*
 * Renders the back app bar of the city selection screen. The caller's padding is passed straight
 * through, and the city label lambda fills its content slot.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

internal object CitySelectionAppBar {
    @Composable
    fun renderAppBar(paddingValues: PaddingValues) {
        BackTopAppBar(contentPadding = paddingValues, content = CitySelectionComposables.cityLabelLambda)
    }
}
