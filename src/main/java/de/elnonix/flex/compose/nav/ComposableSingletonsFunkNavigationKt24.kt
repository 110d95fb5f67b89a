/*
 * Renders ICCIDPickerScreen with no arguments; it can only be called from inside a Compose
 * composition.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.simactivation.ICCIDPickerScreen

object ComposableSingletonsFunkNavigationKt24 {
    @Composable
    fun renderIccidPicker(it: Unit) {
        ICCIDPickerScreen()
    }
}
