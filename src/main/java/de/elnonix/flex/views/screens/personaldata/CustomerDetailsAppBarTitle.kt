/*
 * Shows the localized personal data app bar title as plain text; it fills the customer details app
 * bar's content slot.
 */
package de.elnonix.flex.views.screens.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object CustomerDetailsAppBarTitle {
    @Composable
    fun renderAppBarTitle() {
        Text(text = stringResource(id = R.string.personal_data_app_bar_title))
    }
}
