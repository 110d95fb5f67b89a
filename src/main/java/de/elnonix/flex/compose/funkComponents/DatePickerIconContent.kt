/*
 * Draws the calendar drawable as an icon tinted with the theme's primary color.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.elnonix.funk.R

internal object DatePickerIconContent {

    @Composable
    fun content() {
        // A null contentDescription marks the icon as decorative, so accessibility services do not
        // announce it.
        Icon(
            painter = painterResource(
                R.drawable.ic_calendar
            ),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

}
