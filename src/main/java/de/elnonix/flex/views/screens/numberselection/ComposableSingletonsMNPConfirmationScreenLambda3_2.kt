/*
 * Empty back handler: calling it leaves all state exactly unchanged.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda3_2 : () -> Unit {
  override fun invoke() {
  }
}
