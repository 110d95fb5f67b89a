/*
 * Empty search handler; the String it receives is never used.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsNumberSelectionScreenLambda4_6 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
