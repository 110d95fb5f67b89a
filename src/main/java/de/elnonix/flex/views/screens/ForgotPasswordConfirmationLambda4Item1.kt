/*
 * Back-click callback passed by ForgotPasswordConfirmationLambda4; calling it does nothing.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda4Item1 : () -> Unit {
  override fun invoke() {}
}
