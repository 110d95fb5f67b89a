/*
 * Close-dialog callback passed by ForgotPasswordConfirmationLambda4; invoking it has no effect.
 */
package de.elnonix.flex.views.screens

internal object ForgotPasswordConfirmationLambda4Item2 : () -> Unit {
  override fun invoke() {}
}
