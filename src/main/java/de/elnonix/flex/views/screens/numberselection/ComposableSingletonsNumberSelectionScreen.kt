/*
 * Holds composable lambdas for the new number screen. itemContent is a LazyItemScope extension
 * that passes its receiver on to draw a centred, padded subline; the app bar takes titleContent
 * plus the caller's padding; sampleContent draws a list filled with ten sample numbers.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

object ComposableSingletonsNumberSelectionScreen {
  /**
   * Must run inside a lazy list item, because the receiver is a LazyItemScope.
   */
  val itemContent: @Composable LazyItemScope.() -> Unit =
    { ComposableSingletonsNumberSelectionScreenLambda1.invoke(this) }
  val titleContent: @Composable () -> Unit = { ComposableSingletonsNumberSelectionScreenLambda2.invoke() }
  val appBarContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
    BackTopAppBar(title =
        ComposableSingletonsNumberSelectionScreen.titleContent,
        contentPadding = it)
  }
  val sampleContent: @Composable () -> Unit = { ComposableSingletonsNumberSelectionScreenLambda4.invoke() }
}
