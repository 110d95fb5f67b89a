/*
 * Holds the signup screen's composable lambdas as fields of one object, so each is created once
 * and reused wherever it is read. The app bar lambda passes its insets to BackTopAppBar and uses
 * signupLabelLambda as the title. The password label is a separate text lambda.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.funk.R

internal object ComposableSingletonsSignupScreenKt {
    /**
     * The password label takes its colour from MaterialTheme.colors.secondary.
     */
    val loginPasswordLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_password),
            color = MaterialTheme.colors.secondary,
        )
    }

    /**
     * Uses the same signup label string as the confirmation screen's title lambda.
     */
    val signupLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.label_signup))
    }

    // App bar titled with the signup label, padded by the given insets
    val appBarLambda: @Composable (PaddingValues) -> Unit = {
        BackTopAppBar(
            contentPadding = it,
            title = ComposableSingletonsSignupScreenKt.signupLabelLambda,
        )
    }
}
