/*
 * Empty onMNP handler; choosing that option does nothing when invoked.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsNumberSelectionIntroScreenLambda3_2 : () -> Unit {
  override fun invoke() {
  }
}
