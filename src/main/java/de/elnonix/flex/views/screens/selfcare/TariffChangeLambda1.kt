/*
 * Composable that renders the EECC view for a given binding, held in a reassignable singleton
 * field.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.funkComponents.eeccView

object TariffChangeLambda1 {
  var content: @Composable (eeccBinding: EECCViewBinding) -> Unit = { binding ->
    eeccView(binding)
  }
}
