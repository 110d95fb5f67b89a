/*
 * Renders ForgotPasswordConfirmationContent in a failed state, with the error message "Unexpected
 * error", no successful change, not loading and an invalid code, with every callback a no-op
 * object.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ForgotPasswordConfirmationLambda5 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The same characteristics as ForgotPasswordConfirmationLambda4: character and number checks
    // true, and length, upper-case and special-character checks false.
    val previewCharacteristics =
      PasswordValidator.PasswordCharacteristics(
        hasContainCharacterMatch = true,
        hasContainNumberMatch = true,
        hasLength = false,
        hasUpperCaseLetter = false,
        hasSpecialCharacter = false,
      )
    // Only changeErrorMessage and isSuccessfulChange differ from
    // ForgotPasswordConfirmationLambda4; the password strings and the code flag are unchanged.
    ForgotPasswordConfirmationContent(
      changeErrorMessage = "Unexpected error",
      isLoading = false,
      isSuccessfulChange = false,
      onBackClicked = ForgotPasswordConfirmationLambda5Item1,
      onCloseSuccessfulChangeDialog = ForgotPasswordConfirmationLambda5Item2,
      onNewPasswordChanged = ForgotPasswordConfirmationLambda5Item3,
      onConfirmedNewPasswordChanged = ForgotPasswordConfirmationLambda5Item4,
      selectedNewPassword = "1234",
      selectedConfirmedNewPassword = "AnyPassword",
      passwordCharacteristics = previewCharacteristics,
      isValidCode = false,
    )
  }
}
