/*
 * Holds the street selection screen's pieces as composable lambdas, each delegating to one render
 * object, mirroring the city selection set of app bar, header, divider and body.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object StreetSelectionComposables {
    /**
     * StreetSelectionAppBar also uses this as its title, so changing it changes the app bar as
     * well.
     */
    val streetLabelLambda: @Composable () -> Unit = { StreetSelectionLabel.renderStreetLabel() }

    val appBarLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> StreetSelectionAppBar.renderAppBar(paddingValues) }

    val headerLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> StreetSelectionHeader.renderHeader(paddingValues) }

    val dividerLambda: @Composable () -> Unit = { StreetSelectionDivider.renderDivider() }

    val streetSelectionLambda: @Composable () -> Unit =
        { StreetSelectionContent.renderStreetSelectionScreen() }
}
