package de.elnonix.flex.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An overlay that adds a central frame which retains the colour filters of its alpha layers.
 *
 * The frame is alpha transparent which makes it suitable for camera frame outlining.
 *
 * @param modifier The modifier that can be applied to the Compose.
 * @param color The color of the mask and frame outline.
 * @param strokeWidth The stroke width of the frame outline.
 * @param cornerRadius The corner radius of the frame outline.
 * @param padding The padding between canvas border and frame.
 * @param alignment The alignment of the overlay at the canvas border.
 */
@Composable
fun TargetFrameOverlay(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    strokeWidth: Dp = 1.dp,
    cornerRadius: Dp = 16.dp,
    padding: Dp = 16.dp,
    alignment: FocusWindowAlignment = FocusWindowAlignment.Top,
) {
    // The 0.99 alpha forces an offscreen layer. BlendMode.Clear then clears only this canvas's own
    // pixels and exposes what lies beneath, instead of drawing black.
    Canvas(
        modifier = modifier
            .graphicsLayer(alpha = 0.99f),
    ) {
        val paddingPx = padding.toPx()
        // The window is a square, as wide as the canvas minus padding on both sides. For example,
        // a 360 px wide canvas with 16 px padding gives a 328 px square.
        val focusWindowSize = size.width - (paddingPx * 2f)
        val focusWindowOffset = Offset(
            x = paddingPx,
            y = when (alignment) {
                // Centres the square vertically. If the canvas is shorter than the square, this
                // offset is negative and the square extends past the top edge.
                FocusWindowAlignment.Center -> (size.height / 2) - (focusWindowSize / 2)
                FocusWindowAlignment.Top -> paddingPx
            },
        )
        // Draw the background mask
        drawRect(
            color = Color.Black.copy(alpha = 0.4f),
            topLeft = Offset.Zero, // top-left
            size = size, // Whole canvas size
        )
        // This will clear the immediate rect area color
        drawRoundRect(
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            color = Color.Black,
            topLeft = focusWindowOffset,
            size = Size(focusWindowSize, focusWindowSize),
            blendMode = BlendMode.Clear,
        )
        // Draw the frame border
        drawRoundRect(
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            color = color,
            topLeft = focusWindowOffset,
            size = Size(focusWindowSize, focusWindowSize),
            style = Stroke(width = strokeWidth.toPx()),
        )
    }
}
