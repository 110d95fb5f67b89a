/*
 * Back-click callback passed by ForgotPasswordConfirmationLambda5; calling it does nothing.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda5Item1 : () -> Unit {
  override fun invoke() {}
}
