/*
 * Draws a bordered row of equal-width segments that fill from the left according to a progress
 * fraction between 0 and 1. The border and the filled segments share one brush and one rounded
 * shape. The brush is the primary gradient above a quarter of progress and the error gradient
 * otherwise. The same medium padding spaces the border from the row and the segments from each
 * other.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.errorGradient
import de.elnonix.flex.compose.theme.hairline
import de.elnonix.flex.compose.theme.iconSize
import de.elnonix.flex.compose.theme.primaryGradient

@Composable
fun SegmentProgressIndicator(modifier: Modifier = Modifier, progress: Float, segments: Int = 8) {
    // The comparison is strict, so progress of exactly 0.25 still uses the error gradient, as the
    // 0.2 preview does.
    val brush = if (progress > 0.25) primaryGradient else errorGradient
    val shape = RoundedCornerShape(3.dp)
    Box(
        modifier = modifier.border(hairline, brush, shape).padding(LocalAppDimens.current.mediumPadding)
    ) {
        Row(
            Modifier.height(iconSize).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.mediumPadding)
        ) {
            // With the preview's values, progress 0.5 and 8 segments give 0.5 / 0.125 - 1 = 3, so
            // indices 0 to 3 fill and four of eight show. Progress 0 gives -1 and fills none.
            repeat(segments) {
                // A segment is filled once the progress reaches its share of the whole
                if ((progress / (1f / segments)) - 1 >= it) {
                    Box(
                        Modifier.fillMaxHeight().weight(1f).background(brush, shape)
                    )
                } else {
                    // The spacer takes the same weight as a filled box, so an empty slot keeps the
                    // width a filled one would have.
                    Spacer(Modifier.fillMaxHeight().weight(1f))
                }

            }

        }

    }
}

@Preview
@Composable
private fun SegmentProgressPreview() {
    AppTheme {
        SegmentProgressIndicator(progress = 0.5f)
    }
}

@Preview
@Composable
private fun ErrorSegmentProgressPreview() {
    AppTheme {
        SegmentProgressIndicator(progress = 0.2f)
    }
}
