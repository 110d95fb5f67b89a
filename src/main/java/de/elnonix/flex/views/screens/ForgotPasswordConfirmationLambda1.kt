package de.elnonix.flex.views.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

/**
 * Composable block that shows the new-password hint text, tinted with the colour returned by
 * MaterialTheme.colors.secondary.
 */
internal object ForgotPasswordConfirmationLambda1 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Text(
        text = stringResource(id = R.string.forgot_password_confirmation_new_password_hint),
        color = MaterialTheme.colors.secondary,
    )
  }
}
