/*
 * Composable lambda that ignores its Unit argument and renders ForgotPasswordConfirmationScreen
 * with no arguments.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ForgotPasswordConfirmationScreen

val showForgotPasswordConfirmation: @Composable (Unit) -> Unit = {
    ForgotPasswordConfirmationScreen()
}
