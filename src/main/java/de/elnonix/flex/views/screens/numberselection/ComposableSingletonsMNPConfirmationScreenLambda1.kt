/*
 * Shows the confirmation title, read from the mnp_verification_title string resource for the
 * current configuration.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsMNPConfirmationScreenLambda1 {
  @Composable
  fun invoke() {
    Text(text = stringResource(id = R.string.mnp_verification_title))
  }
}
