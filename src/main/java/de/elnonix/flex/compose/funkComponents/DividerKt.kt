/*
 * Draws a full-width horizontal divider whose background is painted with a brush, the theme's
 * primary gradient by default, and previews it with default arguments inside AppTheme.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.primaryGradient

@Composable
fun gradientDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    brush: Brush = primaryGradient,
) {
    // The brush is applied as a background under the Divider, so the Divider's own color is drawn
    // on top of it, and thickness sets the line's height.
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .background(brush = brush), thickness = thickness
    )
}

@Preview
@Composable
private fun gradientDividerPreview() {
    AppTheme {
        gradientDivider()
    }
}
