/*
 * Empty search text handler; the String it receives is ignored.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsNumberSelectionScreenLambda4_4 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
