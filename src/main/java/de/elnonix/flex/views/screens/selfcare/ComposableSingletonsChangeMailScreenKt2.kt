/*
 * Renders the localized account mail address label as a Material Text, resolving the string
 * resource during composition.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Composable
internal fun invokeLambda1() {
    Text(
        text = stringResource(id = R.string.settings_change_mail_account_mail_address)
    )
}
