/*
 * Renders the change-password content with fixed sample inputs and do-nothing callbacks, held as
 * one shared lambda on the companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt5 {
  /**
   * Email and note get the same sample string and errorMessage is null. Loading, success and
   * old-password validity are all false, and PasswordCharacteristics uses its defaults. Each
   * callback is bound to an empty method on a sibling class's shared instance, so input changes
   * nothing.
   */
  val content: @Composable () -> Unit = {
    showChangePasswordScreenContent(email = "testmail@mail.example", note =
        "testmail@mail.example", errorMessage = null, isLoading = false, isSuccess = false, onChangePasswordEvent =
        ComposableSingletonsChangePasswordScreenKt5Handler1 . instance::handler,
        onRetryEvent = ComposableSingletonsChangePasswordScreenKt5Handler2 . instance::handler,
        onBackPressed = ComposableSingletonsChangePasswordScreenKt5Action3 . instance::action,
        passwordCharacteristics = PasswordValidator.PasswordCharacteristics(), isOldPasswordValid =
        false, onDismissChangePasswordFailure = ComposableSingletonsChangePasswordScreenKt5Action4
            . instance::action)
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt5 =
        ComposableSingletonsChangePasswordScreenKt5()
  }
}
