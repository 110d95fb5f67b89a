/*
 * Composable lambda whose Unit argument is unused; it only renders SelfCareAppLockScreen.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.selfcare.SelfCareAppLockScreen

val showSelfCareAppLock: @Composable (Unit) -> Unit = {
    SelfCareAppLockScreen()
}
