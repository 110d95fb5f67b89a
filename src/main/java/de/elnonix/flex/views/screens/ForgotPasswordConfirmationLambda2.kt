/*
 * Renders the forgot-password title string as plain text, serving as
 * ForgotPasswordConfirmationLambda3's app bar title.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object ForgotPasswordConfirmationLambda2 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Text(text = stringResource(id = R.string.forgot_password_title))
  }
}
