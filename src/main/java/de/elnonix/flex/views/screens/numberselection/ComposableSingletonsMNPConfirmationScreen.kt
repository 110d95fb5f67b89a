/*
 * Holds shared composable lambdas for the MNP confirmation screen: a title text, a back app bar
 * built from that title, and two content bodies that differ only in their error state.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

object ComposableSingletonsMNPConfirmationScreen {
  val titleContent: @Composable () -> Unit =
    { ComposableSingletonsMNPConfirmationScreenLambda1.invoke() }
  /**
   * The padding the caller passes in goes straight to the app bar as contentPadding.
   */
  val appBarContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
    BackTopAppBar(title =
        ComposableSingletonsMNPConfirmationScreen.titleContent,
        contentPadding = it)
  }
  val screenContent: @Composable () -> Unit = { ComposableSingletonsMNPConfirmationScreenLambda3.invoke() }
  val errorContent: @Composable () -> Unit = { ComposableSingletonsMNPConfirmationScreenLambda4.invoke() }
}
