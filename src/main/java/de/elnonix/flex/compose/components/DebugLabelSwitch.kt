/*
 * Draws a full-width bordered row that pairs a text label with a Material switch, with colors,
 * shape and spacing taken from the theme and app-local dimensions. The composable holds no state
 * of its own: the caller passes `checked` and receives toggles through `onCheckedChange`, so the
 * switch only moves when the caller feeds the new value back in.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.LocalAppShapes

@Composable
fun DebugLabelSwitch(
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colors.surface,
    borderColor: Color = MaterialTheme.colors.primary,
    padding: PaddingValues = PaddingValues(
        start = LocalAppDimens.current.contentPaddingStart,
        end = LocalAppDimens.current.contentPaddingEnd,
    ),
    checked: Boolean,
    enabled: Boolean = true,
    text: String,
    textPadding: Dp = 0.dp,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = MaterialTheme.colors.onSurface,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // Order matters here: background and border come before padding, so they span the whole row
    // while only the content is inset. Both use the same shape so the fill stays inside the
    // border's corners.
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(
                shape = LocalAppShapes.current.shape,
                color = background
            )
            .border(2.dp, borderColor, LocalAppShapes.current.shape)
            .padding(padding)
    ) {
        // Weight with fill = false lets the label take leftover width without stretching, so long
        // text wraps rather than pushing the switch out of the row.
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(textPadding),
            text = text,
            color = textColor,
            style = textStyle
        )
        // The thumb uses the primary color when checked and the surface color when unchecked. The
        // start padding keeps the switch spaced from the label.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = MaterialTheme.colors.surface
            ),
            modifier = Modifier.padding(start = LocalAppDimens.current.spacing)
        )
    }
}
