/*
 * Close-dialog callback for ForgotPasswordConfirmationLambda5; its invoke body is empty.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda5Item2 : () -> Unit {
  override fun invoke() {}
}
