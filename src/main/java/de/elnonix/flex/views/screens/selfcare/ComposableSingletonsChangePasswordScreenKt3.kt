/*
 * Supplies one reusable composable that renders the localized change-password title as plain Text,
 * reached through the companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt3 {
  /**
   * No color is passed, so Text falls back to its style and the surrounding content color rather
   * than onSurface.
   */
  val content: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.settings_change_password_title))
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt3 =
        ComposableSingletonsChangePasswordScreenKt3()
  }
}
