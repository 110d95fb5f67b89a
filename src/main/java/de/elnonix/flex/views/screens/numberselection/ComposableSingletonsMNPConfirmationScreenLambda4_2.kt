/*
 * Empty back handler for the error variant; no effect occurs.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda4_2 : () -> Unit {
  override fun invoke() {
  }
}
