/*
 * Keeps one instance of each lambda that the forgot-password screen and its previews use. The top
 * bar hands its padding to BackTopAppBar and renders the title lambda, which shows a string
 * resource.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.funk.R

// Shared composable lambdas of the forgot-password screen and its previews.
object ComposableSingletonsForgotPasswordScreen {
  val topAppBarTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.forgot_password_confirmation_title))
  }

  val topAppBar: @Composable (PaddingValues) -> Unit = {
    BackTopAppBar(contentPadding = it) { topAppBarTitle() }
  }

  val emptyPreview: @Composable () -> Unit = {
    ForgotPasswordContent("", null, false, true, { }, { })
  }

  /**
   * This call differs from emptyPreview only in passing a fixed error text instead of null and
   * false instead of true as the fourth argument.
   */
  val errorPreview: @Composable () -> Unit = {
    ForgotPasswordContent("", "Unexpected error", false, false, { }, { })
  }
}
