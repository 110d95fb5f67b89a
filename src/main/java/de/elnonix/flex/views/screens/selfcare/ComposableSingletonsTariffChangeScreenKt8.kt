/*
 * Wraps the inactive-tariff preview content from
 * ComposableSingletonsTariffChangeScreenKt.inactiveTariffPreviewLambda in a Surface filled with
 * the MaterialTheme surface colour.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

internal object ComposableSingletonsTariffChangeScreenKt8 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        Surface(
            color = MaterialTheme.colors.surface,
            content = ComposableSingletonsTariffChangeScreenKt.inactiveTariffPreviewLambda
        )
    }
}
