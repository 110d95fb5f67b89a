/*
 * Empty error handler for the error variant; calling it does nothing.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda4_5 : () -> Unit {
  override fun invoke() {
  }
}
