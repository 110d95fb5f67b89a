package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.getExampleActiveState

/**
 * Self care product page content with the main page settings of an active example state.
 */
internal object SelfCareScreenLambda3 {
    @Composable
    fun compose() {
        // ProductPage is the page shown, while the settings list is built from MainPage with the
        // active example state.
        showSelfCareScreenContent(
            "Example Mobile 1.0.2",
            null,
            null,
            false,
            false,
            SettingsPage.ProductPage,
            SettingsPage.MainPage.getSettingsWithState(AppState.getExampleActiveState()),
            { },
            {},
            {},
            { },
            null,
            { }
        )
    }
}
