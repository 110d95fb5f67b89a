/*
 * Wraps the active-tariff preview content from
 * ComposableSingletonsTariffChangeScreenKt.activeTariffPreviewLambda in a Surface filled with the
 * MaterialTheme surface colour.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal object ComposableSingletonsTariffChangeScreenKt6 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        Surface(
            color = MaterialTheme.colors.surface,
            content = ComposableSingletonsTariffChangeScreenKt.activeTariffPreviewLambda
        )
    }
}
