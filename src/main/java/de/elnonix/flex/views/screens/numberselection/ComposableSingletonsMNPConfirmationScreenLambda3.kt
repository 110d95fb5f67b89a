/*
 * Draws the confirmation content in its plain state: no error, both flags false, a null final
 * argument, and handlers that ignore every call, so taps change nothing.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable

object ComposableSingletonsMNPConfirmationScreenLambda3 {
  @Composable
  fun invoke() {
    displayMNPConfirmationScreenContent(null, false, false,
        onConfirm = ComposableSingletonsMNPConfirmationScreenLambda3_1,
        onBack = ComposableSingletonsMNPConfirmationScreenLambda3_2,
        onChange = ComposableSingletonsMNPConfirmationScreenLambda3_3,
        onFetchReoccuringAction = ComposableSingletonsMNPConfirmationScreenLambda3_4,
        onError = ComposableSingletonsMNPConfirmationScreenLambda3_5,
        null,
    )
  }
}
