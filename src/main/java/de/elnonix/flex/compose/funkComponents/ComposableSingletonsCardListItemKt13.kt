/*
 * Shows contentLambda12 in a Surface that uses the theme's surface color and is padded by
 * defaultPadding, which is read from the current value of localAppDimens, so the spacing follows
 * the dimensions in effect at that point of the tree.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.localAppDimens

object ComposableSingletonsCardListItemKt13 : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Surface(
            modifier = Modifier.padding(localAppDimens.current.defaultPadding),
            color = MaterialTheme.colors.surface,
            content = ComposableSingletonsCardListItemKt.contentLambda12
        )
    }
}
