/*
 * Holds the signup confirmation screen's composable lambdas as fields of one object, so each is
 * created once and reused wherever it is read. The app bar lambda reads labelSignupLambda for its
 * title only when it runs.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.TopAppBar
import de.elnonix.funk.R

internal object ComposableSingletonsSignupConfirmationScreenKt {
    /**
     * Shows the restart alert text from string resources.
     */
    val restartAlertTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.signup_restart_alert_text))
    }

    val labelSignupLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.label_signup))
    }

    // App bar titled with the signup label, padded by the given insets
    val appBarLambda: @Composable (PaddingValues) -> Unit = {
        TopAppBar(
            contentPadding = it,
            title = ComposableSingletonsSignupConfirmationScreenKt.labelSignupLambda,
        )
    }
}
