/*
 * Renders the localized cancel string as a button label. It is upper-cased with the current
 * Compose locale, so the casing follows the rules of the active language.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import de.elnonix.funk.R

internal object CancelButtonLabelContent {

    @Composable
    fun content(scope: RowScope) {
        Text(stringResource(R.string.common_cancel).toUpperCase(Locale.current))
    }

}
