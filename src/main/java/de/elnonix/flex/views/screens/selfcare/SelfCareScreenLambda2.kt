/*
 * Passes a fixed version string and the main settings page to SelfCareScreenContent. Every lambda
 * argument is empty.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.AppState

/**
 * Self care main page content for a default app state.
 */
internal object SelfCareScreenLambda2 {
    @Composable
    fun compose() {
        val page = SettingsPage.MainPage
        // The settings list comes from page and a newly built AppState, so it reflects that
        // object's default values.
        SelfCareScreenContent(
            "Example Mobile 1.0.2",
            null,
            null,
            false,
            false,
            page,
            page.getSettingsWithState(AppState()),
            { },
            {},
            {},
            { },
            null,
            { }
        )
    }
}
