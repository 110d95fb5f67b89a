/*
 * Draws a filled ContactPhone icon in the theme's primary color.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContactPhone
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCardListItemKt16 : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The padding is 60 dp above and below and 16 dp at the end, with none at the start, so
        // the icon takes 120 dp of extra height beyond its own size.
        Icon(
            Icons.Filled.ContactPhone,
            "",
            Modifier.padding(top = 60.dp, end = 16.dp, bottom = 60.dp),
            tint = MaterialTheme.colors.primary
        )
    }
}
