package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.signup.SignupConfirmationScreen

object FunkNavigationSignupConfirmation {
    /**
     * The Unit argument is ignored; SignupConfirmationScreen receives nothing from navigation.
     */
    @Composable
    fun renderSignupConfirmation(it: Unit) = SignupConfirmationScreen()
}
