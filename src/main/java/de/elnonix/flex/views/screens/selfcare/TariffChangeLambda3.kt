/*
 * Composable title showing the changetariff_title string; TariffChangeLambda4 passes it as its app
 * bar title.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.funk.R

object TariffChangeLambda3 {
  var content: @Composable () -> Unit = {
    Text(stringResource(R.string.changetariff_title))
  }
}
