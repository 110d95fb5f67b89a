package de.elnonix.flex.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

/**
 * A composable function that renders a list item with details including headline, subtitle, and optional icons.
 * It supports ripple effect when clickable and provides customizable styling options.
 *
 * @param modifier Modifier to be applied to the list item
 * @param highlighted Whether the list item should be rendered with emphasis
 * @param contentColor Primary color for text, the loading indicator and the default divider
 * @param secondaryColor Secondary color for icons
 * @param divider Divider composable shown at the bottom of the item
 * @param headline1 Main text content displayed on the first line
 * @param subtitle Optional secondary text displayed on the same line as the headline
 * @param index Position of the item in a list, used for click handling
 * @param loading Whether to show a loading indicator
 * @param icon Optional leading icon
 * @param onItemClick Optional callback when the item is clicked, receives the item's index
 * @param rippleColor Color of the ripple effect when the item is clickable
 * @param caption Optional caption text displayed below the headline
 * @param headlineAlign Text alignment for the headline
 * @param subtitleAlign Text alignment for the subtitle
 * @param arrow Trailing icon shown when the item is clickable, typically used for navigation indication
 * @param topPadding Vertical padding applied at the top and between elements
 * @param horizontalPadding Horizontal padding applied to the item's content
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    contentColor: Color = MaterialTheme.colors.onSurface,
    secondaryColor: Color = MaterialTheme.colors.onSurface,
    divider: @Composable () -> Unit = {
        Divider(
            color = contentColor,
            thickness = if (highlighted) 3.dp else 1.dp
        )
    },
    headline1: String,
    subtitle: String? = null,
    index: Int,
    loading: Boolean = false,
    icon: ImageVector? = null,
    onItemClick: ((Int) -> Unit)? = null,
    rippleColor: Color? = null,
    caption: String? = null,
    headlineAlign: TextAlign = TextAlign.Start,
    subtitleAlign: TextAlign = TextAlign.Start,
    arrow: Painter = painterResource(R.drawable.ic_arrow_medium),
    topPadding: Dp = 4.dp,
    horizontalPadding: Dp = 24.dp
) {
    // Clicks are off while loading or when no callback is given, and this also hides the trailing
    // arrow. The value is recomputed whenever either key changes, so the item becomes clickable
    // again as soon as loading turns false.
    val clicksEnabled by remember(loading, onItemClick) {
        mutableStateOf(!loading && onItemClick != null)
    }

    // The content is built once and handed to either wrapper, so clickable and non-clickable items
    // lay out the same inside.
    val content = listItemContent(
        divider,
        headline1,
        subtitle,
        highlighted,
        loading,
        clicksEnabled,
        contentColor,
        secondaryColor,
        icon,
        caption,
        headlineAlign,
        subtitleAlign,
        arrow,
        topPadding,
        horizontalPadding
    )

    if (clicksEnabled) {
        // Keyed on the callback and index, so the same click lambda is kept across recompositions
        // until one of them changes. The safe call is needed only because the parameter type is
        // nullable; this branch runs only when a callback is present.
        val onClick: () -> Unit = remember(onItemClick, index) {
            {
                onItemClick?.invoke(index)
            }
        }

        RippleColumn(modifier, headline1, onClick, rippleColor) { content() }
    } else {
        // A plain column carries the modifier when clicks are off, so callers' modifiers apply in
        // both states.
        Column(modifier = modifier) {
            content()
        }
    }
}

/**
 * A composable function that renders a list item with a headline and optional details.
 *
 * @param modifier Modifier to be applied to the list item
 * @param highlighted Whether the list item should be rendered with emphasis
 * @param contentColor Primary color for text, the loading indicator and the default divider
 * @param secondaryColor Secondary color for icons
 * @param divider Divider composable shown at the bottom of the item
 * @param headline Main text content displayed on the first line
 * @param index Position of the item in a list, used for click handling
 * @param loading Whether to show a loading indicator
 * @param icon Optional leading icon
 * @param onItemClick Optional callback when the item is clicked, receives the item's index
 * @param rippleColor Color of the ripple effect when the item is clickable
 * @param caption Optional caption text displayed below the headline
 * @param headlineAlign Text alignment for the headline
 * @param arrow Trailing icon shown when the item is clickable, typically used for navigation indication
 * @param topPadding Vertical padding applied at the top and between elements
 * @param horizontalPadding Horizontal padding applied to the item's content
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    contentColor: Color = MaterialTheme.colors.onSurface,
    secondaryColor: Color = MaterialTheme.colors.onSurface,
    divider: @Composable () -> Unit = {
        Divider(
            color = contentColor,
            thickness = if (highlighted) 3.dp else 1.dp
        )
    },
    headline: String,
    index: Int,
    loading: Boolean = false,
    icon: ImageVector? = null,
    onItemClick: ((Int) -> Unit)? = null,
    rippleColor: Color? = null,
    caption: String? = null,
    headlineAlign: TextAlign = TextAlign.Start,
    arrow: Painter = painterResource(R.drawable.ic_arrow_medium),
    topPadding: Dp = 4.dp,
    horizontalPadding: Dp = 16.dp
) {
    // Delegates with no subtitle, so subtitleAlign keeps its default. The default horizontal
    // padding is 16.dp here, while the subtitle overload defaults to 24.dp.
    ListItem(
        highlighted = highlighted,
        contentColor = contentColor,
        secondaryColor = secondaryColor,
        divider = divider,
        headline1 = headline,
        subtitle = null,
        index = index,
        loading = loading,
        icon = icon,
        onItemClick = onItemClick,
        rippleColor = rippleColor,
        caption = caption,
        headlineAlign = headlineAlign,
        arrow = arrow,
        topPadding = topPadding,
        horizontalPadding = horizontalPadding,
        modifier = modifier,
    )
}

/**
 * Composable that displays a LazyColumn with Ripple effect on each item
 *
 * @param contentPadding Lazy column's content padding
 * @param headerTitle Optional header title
 * @param items List of items to display, currently only String is supported
 * @param onItemClick Click callback, called on each item click with it's index
 */
@Composable
fun RippleItemsLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    headerTitle: String? = null,
    clickable: Boolean = true,
    contentColor: Color = MaterialTheme.colors.onSurface,
    dividerColor: Color = MaterialTheme.colors.onSurface,
    secondaryColor: Color = MaterialTheme.colors.onSurface,
    arrow: Painter = painterResource(R.drawable.ic_arrow_medium),
    divider: @Composable () -> Unit = {
        Divider(color = dividerColor, thickness = 1.dp)
    },
    items: List<String>,
    onItemClick: (Int) -> Unit,
    topPadding: Dp = 4.dp,
    horizontalPadding: Dp = 24.dp
) = DraggableLazyColumn(
    modifier = modifier,
    values = contentPadding,
) {
    // The header is its own lazy item placed before the list entries, and it gets no ripple or
    // divider.
    headerTitle?.let {
        item {
            Text(text = it, color = contentColor)
        }
    }

    // The index counts only entries of items, so the header item does not shift it: the first
    // string is 0 whether or not a header is shown.
    itemsIndexed(items) { index, item ->
        ListItem(
            contentColor = contentColor,
            secondaryColor = secondaryColor,
            divider = divider,
            headline = item,
            index = index,
            onItemClick = if (clickable) onItemClick else null,
            arrow = arrow,
            topPadding = topPadding,
            horizontalPadding = horizontalPadding,
        )
    }
}

/**
 * A composable function that renders a list item with an optional icon, text, a divider and optional trailing icon.
 *
 * @param modifier Modifier to be applied to the list item
 * @param text Text to be displayed in the list item
 * @param contentColor Color of the loading indicator and the default divider
 * @param divider Divider composable shown at the bottom of the item
 * @param startIcon Optional leading icon
 * @param endIcon Optional trailing icon, typically used for navigation indication
 * @param loading Whether to show a loading indicator
 * @param clickable Whether the list item is a clickable (ripple)
 * @param onItemClick Callback when the item is clicked.
 * @param topPadding Vertical padding applied at the top and between elements
 */
@Composable
fun SimpleListItem(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color = MaterialTheme.colors.onSurface,
    divider: @Composable () -> Unit = {
        Divider(color = contentColor, thickness = 1.dp)
    },
    startIcon: Painter?,
    endIcon: Painter? = painterResource(R.drawable.ic_arrow_medium),
    loading: Boolean = false,
    clickable: Boolean = true,
    onItemClick: () -> Unit,
    topPadding: Dp = LocalAppDimens.current.listTopPadding,
) {
    val content = simpleListItemContent(
        text,
        contentColor,
        divider,
        startIcon,
        endIcon,
        loading,
        clickable,
        topPadding
    )

    // Unlike ListItem, loading does not change which wrapper is used here; only clickable decides.
    if (clickable) {
        RippleColumn(modifier, text, onItemClick) { content() }
    } else {
        Column(modifier = modifier) {
            content()
        }
    }
}

/**
 * Builds the content of a [ListItem]: optional icon, headline with optional subtitle and caption,
 * loading indicator, trailing arrow and the divider.
 */
@Composable
private fun listItemContent(
    divider: @Composable () -> Unit,
    headline1: String,
    subtitle: String?,
    highlighted: Boolean,
    loading: Boolean,
    clicksEnabled: Boolean,
    contentColor: Color,
    secondaryColor: Color,
    icon: ImageVector?,
    caption: String?,
    headlineAlign: TextAlign,
    subtitleAlign: TextAlign,
    arrow: Painter,
    topPadding: Dp,
    horizontalPadding: Dp,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(topPadding)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = secondaryColor
                )
            }

            // The filling weight gives the text column all width left after the icon, spinner and
            // arrow, which keeps those pinned to the row's ends.
            Column (modifier = Modifier.weight(1f, true)) {
                // Bottom alignment keeps the subtitle on the headline's last line when the
                // headline wraps over several lines.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Weighting the headline lets the subtitle keep its natural width at the end
                    // of the line; a long headline wraps instead of pushing the subtitle out.
                    Text(
                        text = headline1,
                        modifier = Modifier.weight(1f, true),
                        color = contentColor,
                        fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
                        textAlign = headlineAlign
                    )
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = contentColor,
                            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
                            textAlign = subtitleAlign
                        )
                    }
                }
                if (caption != null) {
                    // The caption is drawn at 60% alpha of contentColor and follows headlineAlign
                    // so it lines up under the headline.
                    Text(
                        text = caption,
                        color = contentColor.copy(alpha = 0.6f),
                        textAlign = headlineAlign
                    )
                }
            }

            if (loading) {
                // Sized to ButtonDefaults.IconSpacing plus 3.dp, which is 8.dp + 3.dp = 11.dp, so
                // the spinner stays smaller than a standard icon.
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSpacing + 3.dp),
                    color = contentColor
                )
            }

            // The arrow and the loading indicator never show together, because clicksEnabled is
            // false while loading.
            if (clicksEnabled) {
                Icon(
                    painter = arrow,
                    contentDescription = null,
                    tint = secondaryColor
                )
            }
        }
        // The divider sits inside the padded column, so it is inset by horizontalPadding. spacedBy
        // also adds topPadding above it: with the defaults 4.dp and 24.dp there is a 4.dp gap
        // above the row and another 4.dp above the divider, and 24.dp on each side.
        divider()
    }
}

/**
 * Builds the content of a [SimpleListItem]: optional start icon, text, loading indicator or end icon and the divider.
 */
@Composable
private fun simpleListItemContent(
    text: String,
    contentColor: Color,
    divider: @Composable () -> Unit,
    startIcon: Painter?,
    endIcon: Painter?,
    loading: Boolean,
    clickable: Boolean,
    topPadding: Dp,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .padding(horizontal = LocalAppDimens.current.spacing),
        verticalArrangement = Arrangement.spacedBy(topPadding)
    ) {
        // Icon, text and trailing element are spaced by the app spacing value and centered
        // vertically, so a taller start icon does not shift the text to the top.
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (startIcon != null) {
                Image(
                    painter = startIcon,
                    contentDescription = null,
                )
            }

            // No color is set, so the text uses the ambient content color rather than
            // contentColor, which only tints the indicator and divider.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
            )

            // The loading indicator takes the place of the end icon, so both never show at once.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ButtonDefaults.IconSpacing + 3.dp),
                    color = contentColor
                )
            } else if (clickable && endIcon != null) {
                Image(
                    painter = endIcon,
                    contentDescription = null,
                )
            }
        }
        // The divider is inset by the app spacing on both sides, the same as the row above it.
        divider()
    }
}

@Preview
@Composable
private fun MultipleItemsNoDividerListPreview() {
    Surface(
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colors.surface,
    ) {
        RippleItemsLazyColumn(
            items = listOf("List", "Of", "Test", "Items"),
            headerTitle = "Header",
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun MultipleItemsWithDividerListPreview() {
    Surface(
        color = MaterialTheme.colors.surface,
    ) {
        RippleItemsLazyColumn(
            items = listOf("List", "Of", "Test", "Items"),
            headerTitle = "Header",
            onItemClick = {},
            divider = { Divider(thickness = 1.dp) }
        )
    }
}

@Preview
@Composable
private fun MultipleItemsWithIconDividerListPreview() {
    Surface(
        color = MaterialTheme.colors.surface,
    ) {
        RippleItemsLazyColumn(
            items = listOf("List", "Of", "Test", "Items"),
            headerTitle = "Header",
            onItemClick = {},
            divider = {
                Divider(
                    modifier = Modifier.padding(start = LocalAppDimens.current.spacing),
                    thickness = 1.dp
                )
            }
        )
    }
}

@Preview
@Composable
private fun SingleItemListPreview() {
    Surface(
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colors.surface,
    ) {
        RippleItemsLazyColumn(
            items = listOf("Single item in lazy column"),
            headerTitle = null,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun SingleItemListWithHeaderPreview() {
    Surface(
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colors.surface,
    ) {
        RippleItemsLazyColumn(
            items = listOf("Single item in lazy column"),
            headerTitle = "Header",
            onItemClick = {}
        )
    }
}
