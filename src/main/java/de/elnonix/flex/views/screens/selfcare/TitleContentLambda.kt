/*
 * Shows the localized pause settings title as plain text, which AppBarContent places in its app
 * bar.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.funk.R

@Composable
internal fun TitleContent() {
    Text(text = stringResource(R.string.settings_pause_title))
}
