/*
 * Provides a composable that shows the legal title, read from string resources, for use as screen
 * content.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsLegalScreen1 {
  @Composable
  public fun content() {
    Text(stringResource(R.string.legal_title))
  }
}
