package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.signup.SignupScreen

object FunkNavigationSignup {
    /**
     * The Unit argument is ignored, so SignupScreen always starts without input.
     */
    @Composable
    fun renderSignupScreen(it: Unit) = SignupScreen()
}
