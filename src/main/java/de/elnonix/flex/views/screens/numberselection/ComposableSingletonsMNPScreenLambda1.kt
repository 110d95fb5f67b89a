/*
 * Shows the number text field label, read from the mnp_number_textfield string resource.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsMNPScreenLambda1 {
  @Composable
  fun invoke() {
    Text(text = stringResource(id = R.string.mnp_number_textfield))
  }
}
