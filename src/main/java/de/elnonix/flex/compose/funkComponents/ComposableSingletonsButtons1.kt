/*
 * Renders two LabelSwitch rows, one with a long two-line label and one short, in a full-width
 * Column. The Column's padding and gaps come from LocalAppDimens.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object ComposableSingletonsButtons1 {
    val buttonsLambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing)
        ) {
            // Only the first Boolean differs between the rows. The trailing lambda ignores
            // changes, so neither switch ever toggles.
            LabelSwitch(
                Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.spacing),
                false,
                false,
                "Very long text to check its arrangement with the switch. \nThis is unchecked"
            ) {}
            LabelSwitch(
                Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.spacing),
                true,
                false,
                "This is checked"
            ) {}
        }
    }
}
