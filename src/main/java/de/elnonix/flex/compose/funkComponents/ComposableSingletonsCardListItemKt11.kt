/*
 * Draws a filled ChevronRight icon tinted with the theme's onSurface color.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsCardListItemKt11 :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The content description comes from the navigate_forward_icon_description string
        // resource, so accessibility services get a localized label.
        Icon(
            Icons.Filled.ChevronRight,
            stringResource(R.string.navigate_forward_icon_description),
            tint = MaterialTheme.colors.onSurface
        )
    }
}
