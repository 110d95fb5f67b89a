/*
 * Shows the new number title, read from the new_number_title string resource at composition.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsNumberSelectionScreenLambda2 {
  @Composable
  fun invoke() {
    Text(text = stringResource(id = R.string.new_number_title))
  }
}
