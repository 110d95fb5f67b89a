/*
 * Empty back handler; calling it has no effect on navigation.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPScreenLambda4_2 : () -> Unit {
  override fun invoke() {
  }
}
