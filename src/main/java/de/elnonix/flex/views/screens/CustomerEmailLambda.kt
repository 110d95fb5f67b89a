package de.elnonix.flex.views.screens

import de.elnonix.flex.models.AppState

/**
 * Lambda that extracts the customer email from the app state.
 */
object CustomerEmailLambda : Function1<AppState, String?> {
    /**
     * Returns signUpMail unchanged, so callers must handle a null value.
     */
    override fun invoke(appState: AppState): String? = appState.signUpMail
}
