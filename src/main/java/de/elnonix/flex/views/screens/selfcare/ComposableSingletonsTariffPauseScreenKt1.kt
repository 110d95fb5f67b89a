/*
 * Draws the ic_pause drawable resource as a Material Icon tinted with the theme's white colour. It
 * ignores the composer and int arguments and takes no input that could change the icon.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import de.elnonix.flex.compose.theme.white
import de.elnonix.funk.R

internal object ComposableSingletonsTariffPauseScreenKt1 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pause),
            contentDescription = "",
            tint = white
        )
    }
}
