/*
 * Exposes four composable lambdas for the MNP screen. Each one delegates to its own object, and
 * the app bar object reads titleContent from this object for its title.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletonsMNPScreen {
  val labelContent: @Composable () -> Unit = { ComposableSingletonsMNPScreenLambda1.invoke() }
  val titleContent: @Composable () -> Unit = { ComposableSingletonsMNPScreenLambda2.invoke() }
  val appBarContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues -> ComposableSingletonsMNPScreenLambda3.invoke(it) }
  val screenContent: @Composable () -> Unit = { ComposableSingletonsMNPScreenLambda4.invoke() }
}
