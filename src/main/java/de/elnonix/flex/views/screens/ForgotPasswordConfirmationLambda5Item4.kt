/*
 * Confirmed-password callback for ForgotPasswordConfirmationLambda5; drops whatever string
 * arrives.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda5Item4 : (String) -> Unit {
  override fun invoke(it: String) {}
}
