package de.elnonix.flex.compose.funkComponents

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import de.elnonix.flex.compose.theme.getDivider
import de.elnonix.flex.compose.theme.getErrorEnd
import de.elnonix.flex.compose.theme.getGradientStart
import de.elnonix.funk.R

/**
 * Each color is computed once, when the enum is first initialized, and stays fixed afterwards.
 */
enum class InfoboxStyle(val color: Color, @DrawableRes val icon: Int) {
    SUCCESS(getGradientStart(), R.drawable.ic_check),
    INFO(getDivider(), R.drawable.ic_info),
    ERROR(getErrorEnd(), R.drawable.ic_error)
}
