/*
 * Draws a fixed string in a fixed color as a full-width, centered Text in the theme's body1 style,
 * for use as a lazy-list item.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Text and color are set at construction, so every renderItem call draws the same content.
 */
class RippleItemText(
    private val text: String,
    private val color: Color
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        Text(text = text,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
