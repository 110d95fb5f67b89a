/*
 * New-password callback for ForgotPasswordConfirmationLambda5; the received string is ignored.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda5Item3 : (String) -> Unit {
  override fun invoke(it: String) {}
}
