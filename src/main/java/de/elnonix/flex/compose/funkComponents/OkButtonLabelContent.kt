/*
 * Shows the localized OK string as a button label, keeping its stored case.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

internal object OkButtonLabelContent {

    @Composable
    fun content(scope: RowScope) {
        Text(stringResource(R.string.common_ok))
    }

}
