/*
 * Holds shared composable lambdas that render the self-care screen content with example data, each
 * on one settings page. Lambdas 2 to 4 pass the same version label and a settings list built from
 * the example active state. They differ only in the selected page and in whether an error message
 * is set. Every callback they pass does nothing, and two arguments are null.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.getExampleActiveState

internal object ComposableSingletonsSelfCareScreenKt {

    /**
     * Only this preview sets an error text, so it shows the error state on the SIM card page.
     */
    val lambda2: @Composable (() -> Unit) = {
        showSelfCareScreenContent(
            "freenet FUNK 1.0.2",
            "Unexpected error",
            null,
            false,
            false,
            SettingsPage.SimCardPage,
            SettingsPage.MainPage.getSettingsWithState(
                getExampleActiveState(AppState.examples)
            ),
            {},
            {},
            {},
            {},
            null,
            {}
        )
    }

    /**
     * Same inputs as above, but the finances page with no error text.
     */
    val lambda3: @Composable (() -> Unit) = {
        showSelfCareScreenContent(
            "freenet FUNK 1.0.2",
            null,
            null,
            false,
            false,
            SettingsPage.FinancesPage,
            SettingsPage.MainPage.getSettingsWithState(
                getExampleActiveState(AppState.examples)
            ),
            {},
            {},
            {},
            {},
            null,
            {}
        )
    }

    /**
     * Same inputs again, with the user account page and no error.
     */
    val lambda4: @Composable (() -> Unit) = {
        showSelfCareScreenContent(
            "freenet FUNK 1.0.2",
            null,
            null,
            false,
            false,
            SettingsPage.UserAccountPage,
            SettingsPage.MainPage.getSettingsWithState(
                getExampleActiveState(AppState.examples)
            ),
            {},
            {},
            {},
            {},
            null,
            {}
        )
    }

    /**
     * The LazyItemScope receiver lets this spacer serve directly as item content in a lazy list.
     */
    val lambda145: @Composable (LazyItemScope.() -> Unit) = { TopSpacer() }
}
