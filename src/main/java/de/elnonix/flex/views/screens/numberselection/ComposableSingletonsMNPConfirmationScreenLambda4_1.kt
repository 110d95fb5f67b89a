/*
 * Empty confirm handler for the error variant; calling it does nothing.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda4_1 : () -> Unit {
  override fun invoke() {
  }
}
