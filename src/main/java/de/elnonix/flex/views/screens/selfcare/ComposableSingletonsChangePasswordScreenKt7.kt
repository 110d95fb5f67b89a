/*
 * Renders the change-password content with the same fixed inputs as the Kt5 sample, differing only
 * in passing a non-null errorMessage.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable
import de.elnonix.flex.viewmodels.utils.PasswordValidator

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt7 {
  /**
   * All callbacks bind to empty methods on the shared instances of sibling Kt7 classes.
   * PasswordCharacteristics, the email and note strings, and the boolean flags match Kt5, so
   * errorMessage is the only argument that differs between the two renderings.
   */
  val content: @Composable () -> Unit = {
    showChangePasswordScreenContent(email = "testmail@mail.example", note =
        "testmail@mail.example", errorMessage = "Unexpected error of some kind", isLoading = false, isSuccess =
        false, onChangePasswordEvent =
        ComposableSingletonsChangePasswordScreenKt7Handler1 . instance::handler, onRetryEvent =
        ComposableSingletonsChangePasswordScreenKt7Handler2 . instance::handler, onBackPressed =
        ComposableSingletonsChangePasswordScreenKt7Action3 . instance::action,
        passwordCharacteristics = PasswordValidator.PasswordCharacteristics(), isOldPasswordValid =
        false, onDismissChangePasswordFailure = ComposableSingletonsChangePasswordScreenKt7Action4
            . instance::action)
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt7 =
        ComposableSingletonsChangePasswordScreenKt7()
  }
}
