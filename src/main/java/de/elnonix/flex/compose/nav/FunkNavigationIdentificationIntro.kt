/*
 * Draws IdentificationIntroScreen for navigation and drops the Unit argument, since the screen
 * takes no input.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.identification.IdentificationIntroScreen

object FunkNavigationIdentificationIntro {
    @Composable
    fun renderIdentificationIntro(it: Unit) = IdentificationIntroScreen()
}
