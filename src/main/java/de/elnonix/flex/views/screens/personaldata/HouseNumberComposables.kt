/*
 * Keeps the house number screen's pieces as composable lambdas, each forwarding to one render
 * object; the label lambda also fills the app bar's content slot.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object HouseNumberComposables {
    val houseNumberLabelLambda: @Composable () -> Unit =
        { HouseNumberLabel.renderHouseNumberLabel() }

    val appBarLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues -> HouseNumberAppBar.renderAppBar(paddingValues) }

    val houseNumberScreenLambda: @Composable () -> Unit =
        { HouseNumberContent.renderHouseNumberScreen() }
}
