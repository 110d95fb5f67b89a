/*
 * Back-click callback passed by ForgotPasswordConfirmationLambda6; calling it does nothing.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda6Item1 : () -> Unit {
  override fun invoke() {}
}
