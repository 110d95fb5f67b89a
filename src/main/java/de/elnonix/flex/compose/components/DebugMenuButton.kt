/*
 * Draws a full-width, bordered row that shows either a loading spinner or a text label, optionally
 * followed by a trailing icon button. The row and the icon both respond to clicks only when
 * onClick is set and highlighted is true. Loading additionally disables the icon. Colors default
 * to the Material theme, while shape and padding come from the app theme locals.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.LocalAppShapes

/**
 * Debug-Menü Button.
 */
@Composable
fun DebugMenuButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentPadding: PaddingValues = PaddingValues(
        start = LocalAppDimens.current.smallSystemPadding,
        end = LocalAppDimens.current.largeSystemPadding
    ),
    highlighted: Boolean = true,
    borderColor: Color = if (highlighted) MaterialTheme.colors.primary else Color.Unspecified,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = if (highlighted) MaterialTheme.colors.onPrimary else Color.Unspecified,
    enabledIcon: Boolean = true,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null,
    loading: Boolean = false
) {
    val shape = LocalAppShapes.current.shape
    // clickable is applied before fillMaxWidth, background, border and padding, so the touch area
    // covers the whole padded, bordered row. If onClick is null or highlighted is false, the row
    // gets no click handling at all.
    val newModifier = (
            if (onClick != null && highlighted) {
                modifier.clickable(
                    onClick = onClick
                )
            } else {
                modifier
            }
            )
        .fillMaxWidth()
        .background(backgroundColor, shape)
        .border(2.dp, borderColor, shape)
        .padding(contentPadding)

    Row(
        modifier = newModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, the label is replaced by a spinner sized to ButtonDefaults.MinHeight, so
        // the text is hidden until loading ends.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonDefaults.MinHeight),
                color = MaterialTheme.colors.primary
            )
        } else {
            // weight(1f, false) lets the label shrink to leave room for the icon without
            // stretching into all the free width. The two vertical paddings add up to
            // mediumSystemPadding plus 6.dp above and below.
            Text(
                modifier = Modifier.weight(1f, false)
                    .padding(vertical = LocalAppDimens.current.mediumSystemPadding)
                    .padding(vertical = 6.dp),
                text = text,
                style = textStyle,
                color = textColor
            )
        }
        // All three conditions must hold, so a non-null icon is still not drawn when onClick is
        // null.
        if (enabledIcon && icon != null && onClick != null) {
            IconButton(
                onClick = onClick,
                enabled = highlighted && !loading
            ) {
                // The tint follows the IconButton's enabled flag. It dims onPrimary to
                // ContentAlpha.disabled when the button is not highlighted or is loading.
                val iconTint = if (highlighted && !loading) {
                    MaterialTheme.colors.onPrimary
                } else {
                    MaterialTheme.colors.onPrimary.copy(alpha = ContentAlpha.disabled)
                }
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = iconTint,
                )
            }
        }
    }
}
