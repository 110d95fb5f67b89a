/*
 * Shows four LabelCheckBox variants in a full-width column spaced by verticalPadding: unchecked,
 * checked, checked and disabled, and unchecked and disabled with a long label. Every onCheckChange
 * is empty and every checked is a literal, so nothing here changes a box's state.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

private object ButtonLambda5 {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.mediumPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
        ) {
            LabelCheckBox(
                checked = false,
                label = "Label Checkbox 1",
                onCheckChange = { },
            )
            // Reuses the first box's label, so these two differ only in checked.
            LabelCheckBox(
                checked = true,
                label = "Label Checkbox 1",
                onCheckChange = { },
            )
            // Only the last two boxes pass enabled; the first two rely on LabelCheckBox's default.
            LabelCheckBox(
                checked = true,
                enabled = false,
                label = "Label Checkbox 2",
                onCheckChange = { },
            )
            // The label joins two literals with +, and the first ends in \n, so the text breaks
            // there as well as wherever it wraps.
            LabelCheckBox(
                checked = false,
                enabled = false,
                label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae \n" +
                    "sapien orci. Phasellus aliquet nulla ut facilisis gravida.",
                onCheckChange = { },
            )
        }
    }
}
