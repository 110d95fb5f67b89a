/*
 * Shows the intro screen title, read from the number_options_title string resource at composition.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsNumberSelectionIntroScreenLambda1 {
  @Composable
  fun invoke() {
    Text(text = stringResource(id = R.string.number_options_title))
  }
}
