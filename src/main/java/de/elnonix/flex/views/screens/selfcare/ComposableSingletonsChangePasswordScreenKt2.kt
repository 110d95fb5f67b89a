/*
 * Supplies one reusable composable that shows the localized new-password label in the theme's
 * onSurface color, reached through the companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt2 {
  /**
   * The color is read from MaterialTheme during composition, so it follows whichever theme wraps
   * the caller.
   */
  val content: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.settings_change_password_new_password), color =
        MaterialTheme.colors.onSurface)
  }

  companion object {
    /**
     * Created once when the class loads, so every read of `content` through it yields the same
     * lambda.
     */
    val instance: ComposableSingletonsChangePasswordScreenKt2 =
        ComposableSingletonsChangePasswordScreenKt2()
  }
}
