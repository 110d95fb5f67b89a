/*
 * Empty confirm handler: invoking it does nothing and returns at once.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda3_1 : () -> Unit {
  override fun invoke() {
  }
}
