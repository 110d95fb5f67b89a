/*
 * Renders an EECC view by forwarding the binding it receives to eeccView. The composer and changed
 * arguments are not passed on.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composer
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.funkComponents.eeccView

internal object ComposableSingletonsTariffPauseScreenKt2 : Function3<EECCViewBinding, Composer?, Int, Unit> {
    override fun invoke(
        binding: EECCViewBinding,
        composer: Composer?,
        changed: Int,
    ) {
        eeccView(binding)
    }
}
