/*
 * Empty onNewNumber handler; choosing that option has no effect here.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsNumberSelectionIntroScreenLambda3_1 : () -> Unit {
  override fun invoke() {
  }
}
