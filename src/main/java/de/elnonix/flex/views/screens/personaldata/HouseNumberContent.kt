/*
 * Entry point for the house number body; it delegates to showHouseNumberScreenContent.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.runtime.Composable

internal object HouseNumberContent {
    @Composable
    fun renderHouseNumberScreen() {
        showHouseNumberScreenContent(onConfirm = {})
    }
}
