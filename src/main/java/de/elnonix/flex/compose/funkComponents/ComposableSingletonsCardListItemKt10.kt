/*
 * Shows contentLambda9 from ComposableSingletonsCardListItemKt inside a Material Surface filled
 * with the theme's surface color, without using either parameter.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

object ComposableSingletonsCardListItemKt10 :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Surface(
            color = MaterialTheme.colors.surface,
            content = ComposableSingletonsCardListItemKt.contentLambda9
        )
    }
}
