/*
 * Renders ForgotPasswordConfirmationContent with fixed inputs: a successful change with no error
 * message, not loading and an invalid code, with every callback a no-op object.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal object ForgotPasswordConfirmationLambda4 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Only the character and number checks are marked as met; the length, upper-case and
    // special-character checks are false.
    val previewCharacteristics =
      PasswordValidator.PasswordCharacteristics(
        hasContainCharacterMatch = true,
        hasContainNumberMatch = true,
        hasLength = false,
        hasUpperCaseLetter = false,
        hasSpecialCharacter = false,
      )
    // The new and confirmed password strings differ ("1234" and "AnyPassword"), and
    // isSuccessfulChange is true here.
    ForgotPasswordConfirmationContent(
      changeErrorMessage = null,
      isLoading = false,
      isSuccessfulChange = true,
      onBackClicked = ForgotPasswordConfirmationLambda4Item1,
      onCloseSuccessfulChangeDialog = ForgotPasswordConfirmationLambda4Item2,
      onNewPasswordChanged = ForgotPasswordConfirmationLambda4Item3,
      onConfirmedNewPasswordChanged = ForgotPasswordConfirmationLambda4Item4,
      selectedNewPassword = "1234",
      selectedConfirmedNewPassword = "AnyPassword",
      passwordCharacteristics = previewCharacteristics,
      isValidCode = false,
    )
  }
}
