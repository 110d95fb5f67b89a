/*
 * Empty change handler; invoking it has no effect at all.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda3_3 : () -> Unit {
  override fun invoke() {
  }
}
