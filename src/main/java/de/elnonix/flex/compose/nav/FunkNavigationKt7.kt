/*
 * Composable lambda that ignores its Unit argument and renders NumberSelectionIntroScreen without
 * parameters.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.NumberSelectionIntroScreen

val showNumberSelectionIntro: @Composable (Unit) -> Unit = {
    NumberSelectionIntroScreen()
}
