/*
 * Draws the filled contact-phone Material icon, tinted with the theme's onSurface color, which is
 * read from MaterialTheme at composition, so the tint follows the active theme.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContactPhone
import androidx.compose.runtime.Composable

internal object ContactPhoneIconAltLambda {
    @Composable
    internal fun showContactPhoneIconAlt() {
        Icon(
            imageVector = Icons.Filled.ContactPhone,
            contentDescription = "",
            tint = MaterialTheme.colors.onSurface
        )
    }
}
