/*
 * Composable lambda that ignores its Unit argument and renders OnboardingRootScreen without
 * parameters.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.onboarding.OnboardingRootScreen

val showOnboardingRoot: @Composable (Unit) -> Unit = {
    OnboardingRootScreen()
}
