/*
 * Supplies the top-bar composable for the change-password screen, reusable through the companion
 * `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt4 {
  /**
   * The caller's PaddingValues go straight through as contentPadding. The title is the shared
   * lambda kept on ComposableSingletonsChangePasswordScreenKt, so its reference stays the same
   * across calls.
   */
  val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
    BackTopAppBar(title = ComposableSingletonsChangePasswordScreenKt.changePasswordLambda3,
        contentPadding = paddingValues)
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt4 =
        ComposableSingletonsChangePasswordScreenKt4()
  }
}
