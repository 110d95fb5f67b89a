/*
 * Shows contentLambda14 in a Surface with the theme's surface color. Its outer padding is the
 * defaultPadding of the current localAppDimens, and this is the same frame used for
 * contentLambda12.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.localAppDimens

object ComposableSingletonsCardListItemKt15 : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Surface(
            modifier = Modifier.padding(localAppDimens.current.defaultPadding),
            color = MaterialTheme.colors.surface,
            content = ComposableSingletonsCardListItemKt.contentLambda14
        )
    }
}
