/*
 * Composable lambda that ignores its Unit argument and renders AdConsentScreen without parameters.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.AdConsentScreen

val showAdConsent: @Composable (Unit) -> Unit = {
    AdConsentScreen()
}
