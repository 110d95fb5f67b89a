/*
 * Wraps eeccView as a composable lambda that hands the received EECCViewBinding straight to it.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.funkComponents.eeccView

internal val TariffSelectionLambda1: @Composable (EECCViewBinding) -> Unit = { binding ->
	eeccView(binding)
}
