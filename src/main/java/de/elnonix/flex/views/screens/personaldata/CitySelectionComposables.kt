/*
 * Holds the city selection screen's pieces as composable lambdas, each delegating to one render
 * object, so they can be handed to slots as content.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object CitySelectionComposables {
    /**
     * CitySelectionAppBar also uses this as its content, so changing it changes the app bar title
     * as well.
     */
    val cityLabelLambda: @Composable () -> Unit = { CitySelectionCityLabel.renderCityLabel() }

    val appBarLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> CitySelectionAppBar.renderAppBar(paddingValues) }

    val headerLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> CitySelectionHeader.renderHeader(paddingValues) }

    val dividerLambda: @Composable () -> Unit = { CitySelectionDivider.renderDivider() }

    val citySelectionLambda: @Composable () -> Unit =
        { CitySelectionContent.renderCitySelectionScreen() }
}
