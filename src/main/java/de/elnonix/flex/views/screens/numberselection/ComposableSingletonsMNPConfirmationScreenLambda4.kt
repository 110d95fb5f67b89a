/*
 * Draws the same confirmation content as the plain variant but passes the fixed text "Unexpected
 * error", so the error state is shown; every handler does nothing.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable

object ComposableSingletonsMNPConfirmationScreenLambda4 {
  @Composable
  fun invoke() {
    displayMNPConfirmationScreenContent(error = "Unexpected error", false, false,
        onConfirm = ComposableSingletonsMNPConfirmationScreenLambda4_1,
        onBack = ComposableSingletonsMNPConfirmationScreenLambda4_2,
        onChange = ComposableSingletonsMNPConfirmationScreenLambda4_3,
        onFetchReoccuringAction = ComposableSingletonsMNPConfirmationScreenLambda4_4,
        onError = ComposableSingletonsMNPConfirmationScreenLambda4_5,
        null,
    )
  }
}
