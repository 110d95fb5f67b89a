/*
 * Builds the back app bar. It takes its title from ComposableSingletonsMNPScreen.titleContent and
 * applies whatever padding the caller supplies.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

object ComposableSingletonsMNPScreenLambda3 {
  @Composable
  fun invoke(it: PaddingValues) {
    BackTopAppBar(title =
        ComposableSingletonsMNPScreen.titleContent,
        contentPadding = it)
  }
}
