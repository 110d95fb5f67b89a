package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.signup.confirmationScreen

object FunkNavigationSignupConfirmation {
    /**
     * The Unit argument is ignored; confirmationScreen receives nothing from navigation.
     */
    @Composable
    fun renderSignupConfirmation(it: Unit) = confirmationScreen()
}
