/*
 * Shows the intro content with do-nothing handlers for both the onNewNumber and onMNP choices.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable

object ComposableSingletonsNumberSelectionIntroScreenLambda3 {
  @Composable
  fun invoke() {
    showContent(onNewNumber = ComposableSingletonsNumberSelectionIntroScreenLambda3_1,
        onMNP = ComposableSingletonsNumberSelectionIntroScreenLambda3_2)
  }
}
