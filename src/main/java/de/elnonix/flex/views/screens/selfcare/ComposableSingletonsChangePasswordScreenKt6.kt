/*
 * Supplies a composable that paints a Surface in the theme's background color around the shared
 * preview lambda from ComposableSingletonsChangePasswordScreenKt.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt6 {
  /**
   * The stored lambda is passed by reference, so each recomposition hands Surface the same content
   * object.
   */
  val content: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background, content =
        ComposableSingletonsChangePasswordScreenKt.showChangePasswordScreen_Preview_Lambda5)
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt6 =
        ComposableSingletonsChangePasswordScreenKt6()
  }
}
