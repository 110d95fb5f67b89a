/*
 * Close-dialog callback for ForgotPasswordConfirmationLambda6; invoking it changes nothing.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda6Item2 : () -> Unit {
  override fun invoke() {}
}
