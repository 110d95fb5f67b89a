/*
 * Shows the localized birthday string in the theme's accent colour, unlike the other labels here,
 * which leave the colour unset.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.theme.accent
import de.elnonix.funk.R

internal object CustomerDetailsBirthdayLabel {
    @Composable
    fun renderBirthdayLabel() {
        Text(text = stringResource(id = R.string.common_birthday), color = accent)
    }
}
