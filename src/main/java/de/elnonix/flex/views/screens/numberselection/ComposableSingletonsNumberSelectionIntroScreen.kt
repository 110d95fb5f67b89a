/*
 * Holds composable lambdas for the number options intro screen: a title text, a back app bar that
 * wraps that title with the caller's padding, and a body whose two choice handlers do nothing.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

object ComposableSingletonsNumberSelectionIntroScreen {
  val titleContent: @Composable () -> Unit = { ComposableSingletonsNumberSelectionIntroScreenLambda1.invoke() }
  val appBarContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
    BackTopAppBar(title =
        ComposableSingletonsNumberSelectionIntroScreen.titleContent,
        contentPadding = it)
  }
  val contentBody: @Composable () -> Unit = { ComposableSingletonsNumberSelectionIntroScreenLambda3.invoke() }
}
