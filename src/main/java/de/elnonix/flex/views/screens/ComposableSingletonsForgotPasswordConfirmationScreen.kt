/*
 * Keeps one instance of each composable lambda that the confirmation screen and its previews call.
 * The top bar lambda passes its padding to BackTopAppBar and nests the title lambda as that bar's
 * content. The preview lambdas render ConfirmationScreen, ErrorScreen and FilledConfirmationScreen
 * with fixed inputs.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

// Shared composable lambdas of the forgot-password confirmation screen and its previews.
object ComposableSingletonsForgotPasswordConfirmationScreen {
  val newPasswordHint: @Composable () -> Unit = {
    NewPasswordHint()
  }

  val topAppBarTitle: @Composable () -> Unit = {
    TopAppBarTitle()
  }

  val topAppBar: @Composable (PaddingValues) -> Unit = {
    BackTopAppBar(contentPadding = it) { topAppBarTitle() }
  }

  /**
   * The call passes false in the first and third positions and empty lambdas in the second and
   * fourth, so interacting with this preview does nothing.
   */
  val confirmationPreview: @Composable () -> Unit = {
    ConfirmationScreen(false, { }, false, { })
  }

  val errorPreview: @Composable () -> Unit = {
    ErrorScreen()
  }

  val filledPreview: @Composable () -> Unit = {
    FilledConfirmationScreen()
  }
}
