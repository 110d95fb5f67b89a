/*
 * Renders a string as centered, underlined body text styled as a link, inset by the theme's
 * horizontal padding. The enabled flag only swaps the text color, between primary and onSurface.
 * The text attaches no click handling itself, so any behaviour comes through the modifier the
 * caller passes in.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens

@Composable
fun TextLinkStyle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String
) {
    Text(
        modifier = modifier.padding(LocalAppDimens.current.horizontalPadding),
        text = text,
        style = MaterialTheme.typography.body1.copy(
            color = if (enabled) { MaterialTheme.colors.primary } else { MaterialTheme.colors.onSurface },
            lineHeight = 18.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )

    )
}

@Preview
@Composable
private fun TextLinkStylePreview() {
    AppTheme {
        TextLinkStyle(
            text = "Link"
        )
    }
}

/**
 * The disabled state keeps the underline and changes only the color.
 */
@Preview
@Composable
private fun DisabledTextLinkStylePreview() {
    AppTheme {
        TextLinkStyle(
            enabled = false,
            text = "Link"
        )
    }
}
