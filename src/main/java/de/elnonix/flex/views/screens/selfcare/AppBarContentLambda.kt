/*
 * Puts the screen title inside the debug top app bar and passes the given padding straight
 * through.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.funkComponents.DebugTopAppBar

@Composable
private fun AppBarContent(paddingValues: PaddingValues) {
    DebugTopAppBar(paddingValues = paddingValues) {
        TitleContent()
    }
}
