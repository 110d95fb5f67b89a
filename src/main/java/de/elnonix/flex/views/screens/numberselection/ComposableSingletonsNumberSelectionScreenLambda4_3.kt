/*
 * Empty back handler; invoking it does nothing and returns at once.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsNumberSelectionScreenLambda4_3 : () -> Unit {
  override fun invoke() {
  }
}
