/*
 * Shows two LabelSwitchWithDivider rows in a full-width column: the first with checked false and a
 * long text, the second with checked true and a short text. Each checked value is a literal and
 * each onCheckedChange is empty, so nothing here ever changes either state.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

private object ButtonLambda1 {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.mediumPadding),
        ) {
            // Each row adds its own horizontal verticalPadding on top of the column's
            // mediumPadding, and its text has an explicit \n that forces a second line beside the
            // switch.
            LabelSwitchWithDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.verticalPadding),
                checked = false,
                text = "Very long text to check its arrangement with the switch. \nThis is unchecked",
                onCheckedChange = {},
            )
            LabelSwitchWithDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.verticalPadding),
                checked = true,
                text = "This is checked",
                onCheckedChange = {},
            )
        }
    }
}
