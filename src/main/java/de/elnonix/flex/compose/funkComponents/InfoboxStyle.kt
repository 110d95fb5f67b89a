/*
 * Pairs each infobox kind with a theme color and a drawable icon, so choosing a style fixes both
 * together.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import de.elnonix.flex.compose.theme.divider
import de.elnonix.flex.compose.theme.errorEnd
import de.elnonix.flex.compose.theme.gradientStart
import de.elnonix.funk.R

enum class InfoboxStyle(val color: Color, @DrawableRes val icon: Int) {
    SUCCESS(gradientStart, R.drawable.ic_check),
    INFO(divider, R.drawable.ic_info),
    ERROR(errorEnd, R.drawable.ic_error)
}
