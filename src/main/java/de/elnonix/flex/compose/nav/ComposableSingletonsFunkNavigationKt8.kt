package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.NumberSelectionScreen

// Navigation destination content that shows the number selection screen.
internal object ComposableSingletonsFunkNavigationKt8 {

    /**
     * Held once by the object, so every caller shares this lambda instance.
     */
    val content: @Composable (Unit) -> Unit = { it -> composeNumberSelectionScreen(it) }

    @Composable
    fun composeNumberSelectionScreen(
        it: Unit,
    ) {
        NumberSelectionScreen()
    }
}
