/*
 * Renders ForgotPasswordConfirmationContent with no error message, no successful change, not
 * loading and a valid code, with every callback a no-op object.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ForgotPasswordConfirmationLambda6 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // These characteristics match the other two screens: character and number checks pass, and
    // length, upper-case and special-character checks fail.
    val previewCharacteristics =
      PasswordValidator.PasswordCharacteristics(
        hasContainCharacterMatch = true,
        hasContainNumberMatch = true,
        hasLength = false,
        hasUpperCaseLetter = false,
        hasSpecialCharacter = false,
      )
    // isValidCode is true only in this object; the error message is null and isSuccessfulChange is
    // false.
    ForgotPasswordConfirmationContent(
      changeErrorMessage = null,
      isLoading = false,
      isSuccessfulChange = false,
      onBackClicked = ForgotPasswordConfirmationLambda6Item1,
      onCloseSuccessfulChangeDialog = ForgotPasswordConfirmationLambda6Item2,
      onNewPasswordChanged = ForgotPasswordConfirmationLambda6Item3,
      onConfirmedNewPasswordChanged = ForgotPasswordConfirmationLambda6Item4,
      selectedNewPassword = "1234",
      selectedConfirmedNewPassword = "AnyPassword",
      passwordCharacteristics = previewCharacteristics,
      isValidCode = true,
    )
  }
}
