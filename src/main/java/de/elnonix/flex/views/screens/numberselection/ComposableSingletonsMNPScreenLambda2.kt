/*
 * Shows the screen title, read from the mnp_number_title string resource at composition.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsMNPScreenLambda2 {
  @Composable
  fun invoke() {
    Text(text = stringResource(id = R.string.mnp_number_title))
  }
}
