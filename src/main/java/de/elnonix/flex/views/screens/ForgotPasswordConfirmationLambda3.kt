/*
 * Draws a BackTopAppBar that passes along whatever PaddingValues the caller supplies and uses the
 * ForgotPasswordConfirmationLambda2 text as its title.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

internal object ForgotPasswordConfirmationLambda3 : @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    BackTopAppBar(
        contentPadding = paddingValues,
        title = ForgotPasswordConfirmationLambda2,
    )
  }
}
