/*
 * Empty fetch handler for the error variant; the String is ignored.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda4_4 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
