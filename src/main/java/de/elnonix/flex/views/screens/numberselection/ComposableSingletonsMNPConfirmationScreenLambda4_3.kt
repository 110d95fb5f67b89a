/*
 * Empty change handler for the error variant; invoking changes nothing.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda4_3 : () -> Unit {
  override fun invoke() {
  }
}
