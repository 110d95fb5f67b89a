/*
 * Same body as TariffChangeLambda1's content, but a separate field, so changing one leaves the
 * other.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.funkComponents.eeccView

object TariffChangeLambda2 {
  var content: @Composable (eeccBinding: EECCViewBinding) -> Unit = { binding ->
    eeccView(binding)
  }
}
