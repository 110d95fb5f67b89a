/*
 * Renders one lazy-list row: it takes the item at the given index as a String and passes it, with
 * the stored colors, alignment choice, icon, paddings and callbacks, to ListItemWithHeadline.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

class HeadlineItemContent(
    private val items: List<Any>,
    private val centered: Boolean,
    private val color: Long,
    private val secondaryColor: Long,
    private val action: (String, String?) -> Unit,
    private val onClick: ((String) -> Unit)?,
    val icon: Painter,
    private val startPadding: Dp,
    private val endPadding: Dp
    ) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Every item shown here must be a String, since any other type at this index throws
        // ClassCastException and an index past the list's end throws IndexOutOfBoundsException.
        val header = items[index] as String
        ListItemWithHeadline(
            color = color,
            secondaryTextColor = secondaryColor,
            text = header,
            index = index,
            alignment = if (centered) TextAlign.Center else TextAlign.Start,
            icon = icon,
            startPadding = startPadding.value,
            endPadding = endPadding.value,
            action = action,
            onClick = onClick,
        )
    }
}
