/*
 * Adds a Compose modifier that paints a soft glow behind a composable's content. The drawBehind
 * block runs before the content on each draw pass, and it goes through drawIntoCanvas to reach the
 * Android framework Paint so that a shadow layer can be set on it.
 */
package de.elnonix.flex.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.drawGlow(
    color: Color,
    alpha: Float = 0.2f,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 3.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) =
// draws a rounded rect with a fully transparent fill, so only its shadow layer shows as the glow
    this.drawBehind {
        this.drawIntoCanvas {
            // The paint itself gets the colour at alpha 0, while the shadow layer gets it at the
            // given alpha. With the default 0.2, a red colour glows at 20% opacity around a
            // rectangle that is invisible.
            val shadowColor = color.copy(alpha = 0.0f).toArgb()
            val transparentColor = color.copy(alpha = alpha).toArgb()
            val paint = Paint()

            val paintFrameworkPaint = paint.asFrameworkPaint()
            paintFrameworkPaint.color = shadowColor
            paintFrameworkPaint.setShadowLayer(
                blurRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                transparentColor
            )

            it.drawRoundRect(
                0f, 0f, this.size.width, this.size.height,
                cornerRadius.toPx(), cornerRadius.toPx(),
                paint
            )
        }
    }
