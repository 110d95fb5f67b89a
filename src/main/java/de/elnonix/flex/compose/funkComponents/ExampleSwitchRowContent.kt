/*
 * Lays out a demo row with a fixed "Example 1" label beside an enabled three-option horizontal
 * switch. All padding and gaps come from the theme dimensions read through LocalAppDimens.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object ExampleSwitchRowContent {

    @Composable
    fun content() {
        // One spacing value serves as both the outer padding and the gap between label and switch.
        // The children are vertically centered so the text lines up with the switch.
        Row(
            modifier = Modifier
                .padding(LocalAppDimens.current.spacing),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Example 1")
            // selected is the constant 0 and the selection callback is empty, so this code stores
            // no selection between recompositions.
            HorizontalSwitch(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.spacing),
                enabled = true,
                selected = 0,
                labels = listOf(
                    "Left",
                    "Center",
                    "Right",
                ),
                onSelectionChange = {},
            )
        }
    }

}
