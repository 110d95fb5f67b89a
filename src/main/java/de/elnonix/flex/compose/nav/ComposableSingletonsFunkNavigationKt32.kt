/*
 * Renders SelfCareScreen with a SettingsPage argument, whereas
 * ComposableSingletonsFunkNavigationKt31 calls it with no arguments.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.selfcare.SelfCareScreen
import de.elnonix.flex.views.screens.selfcare.SettingsPage

object ComposableSingletonsFunkNavigationKt32 {
    @Composable
    fun renderSelfCareSettingsPage(page: SettingsPage) {
        SelfCareScreen(page)
    }
}
