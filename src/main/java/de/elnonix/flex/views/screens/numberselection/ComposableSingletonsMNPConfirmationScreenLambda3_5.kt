/*
 * Empty error handler: invoking it neither logs nor changes anything.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPConfirmationScreenLambda3_5 : () -> Unit {
  override fun invoke() {
  }
}
