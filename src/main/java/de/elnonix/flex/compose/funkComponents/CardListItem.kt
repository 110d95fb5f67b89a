/*
 * Builds card-style list rows for Compose. CardListItem draws an optional gradient divider, then a
 * header row on the theme's onPrimary color: a leading icon, up to two lines of text and a
 * trailing icon. Below the header it can show extra body content. CardListItemWithCount,
 * InfoBoxWithIcon and InfoBox are wrappers that fix some of those parameters and delegate to
 * CardListItem. DashboardInfoBox swaps theme colors before delegating to InfoBox. Header, Body and
 * MinimumTouchArea are private layout helpers inside that tree, and the previews at the end render
 * sample configurations.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalViewConfiguration
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.RippleColumn
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.divider as funkBlue
import de.elnonix.flex.compose.theme.primaryDark
import de.elnonix.flex.compose.theme.transparent
import de.elnonix.flex.compose.theme.white

/**
 * Lays out body content in a full-width row starting at the left edge. The caller's modifier comes
 * before fillMaxWidth, so the padding CardListItem passes in insets the content inside the
 * full-width row.
 */
@Composable
private fun Body(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        content()
    }
}

/**
 * title: style = h4, textAlign = align
 * subtitle: style = h4, bold, textAlign = align, shown above the title
 */
@Composable
fun CardListItem(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    subtitleContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    title: String? = null,
    align: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    showArrow: Boolean = false,
    content: (@Composable () -> Unit)? = null,

) {
    // The remember is keyed on the onClick instance, so the wrapper lambda stays the same object
    // across recompositions until a different callback arrives. A null onClick stays null. The
    // subtitle string is passed as the key.
    RippleColumn(modifier = modifier, onClick = onClick?.let { remember(it) { { it() } } }, key = subtitle)  {
        // The divider gets the same horizontal padding as the content column, so both line up with
        // the text edges.
        if (showDivider) {
            gradientDivider(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
            )
        }
        // The background reads onPrimary from the current theme, which is why DashboardInfoBox can
        // recolor the card by overriding that color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.onPrimary)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
            ) {
               // The strings are crossed over into Header's slots: the title string fills Header's
               // subtitle slot and the subtitle string, bold, fills the title slot. Header emits
               // the title slot first, so the subtitle line appears above the title. A chevron is
               // requested whenever onClick is non-null.
               Header(
                   subtitle = if (title != null) {
                       {
                           Text(
                               modifier = Modifier.fillMaxWidth(),
                               text = title,
                               textAlign = align,
                               style = MaterialTheme.typography.h4,
                           )
                       }
                   } else null,
                   icon = subtitleContent,
                   title = if (subtitle != null) {
                       {
                           Text(
                               modifier = Modifier.fillMaxWidth(),
                               text = subtitle,
                               fontWeight = FontWeight.Bold,
                               textAlign = align,
                               style = MaterialTheme.typography.h4,
                           )
                       }
                   } else null,
                   hasChevron = onClick != null,
                   hasIndicator = showArrow,
                   )
               // With null content no Body is emitted, so the card ends at the header's own
               // vertical padding. Body always adds bottom padding, and adds top padding only when
               // both strings are null.
               content?.let{

                   Body(
                       modifier = Modifier.padding(
                           // extra top spacing only when no text is shown above the content
                           top = LocalAppDimens.current.verticalPadding.takeIf { subtitle == null && title == null } ?: 0.dp,
                           bottom = LocalAppDimens.current.verticalPadding
                       )
                   ) {
                       content()
                   }
               }
            }
        }
   }
}

@Composable
fun CardListItemWithCount(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitleContent: (@Composable () -> Unit)? = null,
    count: Int,
    onCount: ((Int) -> Unit)? = null,
    title: String? = null,
    align: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    showArrow: Boolean = false,
    content: (@Composable () -> Unit)? = null,

) {

    // The divider shows only when enabled is true and count is above zero, so count 0 hides it
    // even when enabled. The click lambda is remembered on both onCount and count, so a new count
    // rebuilds it. For example, with count 3 a tap calls onCount(3); after count becomes 4, it
    // calls onCount(4).
    CardListItem(
        modifier = modifier,
        showDivider = enabled && count > 0,
        subtitleContent = subtitleContent,
        onClick = onCount?.let { remember(it, count) { { it(count) } } },
        title = title,
        align = align,
        subtitle = subtitle,
        showArrow = showArrow,
        content = content,

        )
}

@Composable
fun DashboardInfoBox(
    modifier: Modifier = Modifier,
    style: InfoboxStyle = InfoboxStyle.INFO ,
    title: String? = null,
    align: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    showArrow: Boolean = false,
    onClick:(() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null
) {
    // The surrounding theme's colors are read before AppTheme replaces them, so every color not
    // overridden below carries over from the outer theme.
    val appColors = MaterialTheme.colors
    // Inside CardListItem, primary tints the trailing website icon, onPrimary becomes the card
    // background and onBackground tints the chevron. Setting onBackground to transparent therefore
    // leaves a chevron that takes up space but is not seen.
    AppTheme(
        colors = appColors.copy(
            primary = style.color,
            background = primaryDark,
            onPrimary = funkBlue,
            onBackground = transparent,

            )
    ) {
        InfoBox(
            modifier = modifier,
            style = style,
            title = title,
            align = align,
            subtitle = subtitle,
            showArrow = showArrow,
            onClick = onClick,
            content = content,

            )

    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    subtitle:(@Composable () -> Unit)? = null,
    icon: @Composable()  (() -> Unit)? = null,
    title: @Composable() (() -> Unit)? = null,
    hasChevron: Boolean,
    hasIndicator: Boolean
    ) {
    // Children are spaced by verticalPadding horizontally as well, so icon, text and trailing icon
    // share the same gap. The vertical padding gives the header its top and bottom spacing.
    Row(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = LocalAppDimens.current.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
        verticalAlignment = Alignment.CenterVertically

        ) {
        icon?.invoke()
        // The text column is emitted only when at least one slot is present. Its weight of 1 with
        // fill takes all leftover width, which pushes the trailing icon to the right edge.
        if (title != null || subtitle != null) {
            Column(
                modifier = Modifier.weight(1f, true),
                horizontalAlignment = Alignment.Start
            ) {
                // The title slot is drawn first, so whatever the caller places there sits above
                // the subtitle slot.
                title?.invoke()
                subtitle?.invoke()
            }
        }
        // showArrow wins over a click handler: with both set, only the website icon is drawn,
        // never the chevron.
        if (hasIndicator) {
            // The icon is wrapped to reserve at least the platform's minimum touch target size.
            // The wrapper adds no click handling itself.
            MinimumTouchArea {
                Icon(painter = painterResource(id = R.drawable.ic_website_24),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary)
            }
        } else if (hasChevron) {
            MinimumTouchArea {
                Icon(painter = painterResource(id = R.drawable.ic_chevron_24),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground)
            }
        }
    }
}

@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    style: InfoboxStyle = InfoboxStyle.INFO ,
    title: String? = null,
    align: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    showArrow: Boolean = false,
    onClick:(() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null

    ) {
    // The icon drawable comes from the style and is always tinted white. Colors for title text and
    // background still come from the current theme.
    InfoBoxWithIcon(
        modifier = modifier ,
        icon = {
            Icon(
                painter = painterResource(id = style.icon),
                contentDescription = null,
                tint = white)},
        title = title,
        align = align,
        subtitle = subtitle ,
        showArrow = showArrow,
        onClick = onClick,
        content = content,
        )
}

@Composable
fun InfoBoxWithIcon(
    modifier: Modifier = Modifier,
    icon: @Composable()  () -> Unit,
    title: String? = null,
    align: TextAlign = TextAlign.Start,
    subtitle: String? = null,
    showArrow: Boolean = false,
    onClick:(() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null
    ) {
   // The divider is always off here, and the icon goes into CardListItem's leading slot.
   CardListItem(
       modifier = modifier,
       showDivider = false,
       subtitleContent = icon,
       onClick = onClick,
       title = title,
       align= align,
       subtitle = subtitle,
       showArrow = showArrow,
       content = content
       )
}

@Composable
private fun MinimumTouchArea(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterEnd,
    content: @Composable () -> Unit
) {
    // defaultMinSize only raises the lower bound, so larger content keeps its own size. By default
    // the content is aligned to the center of the right edge inside the reserved box.
    Box(
        modifier.defaultMinSize(
            minWidth = LocalViewConfiguration.current.minimumTouchTargetSize.width,
            minHeight = LocalViewConfiguration.current.minimumTouchTargetSize.height
        ),
        contentAlignment = alignment
    ) {
        content()
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun CardListItemPreview() {
    AppTheme() {
        // No trailing icon appears here, because onClick is null and showArrow is false.
        CardListItem(
            modifier = Modifier.padding(all = 20.dp),
            title = "Platzhalter",
            align = TextAlign.Start,
            subtitle = "Helpline",
            subtitleContent = {},
            onClick = null,
            content = null,
            showArrow = false,
            showDivider = false,

            )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun CardListItemWithContentPreview() {
    AppTheme() {
        // A chevron is shown because onClick is set and showArrow is false. Because text is
        // present, the content gets no extra top padding.
        CardListItem(
            modifier = Modifier.padding(all = 20.dp),
            title = "Platzhalter",
            align = TextAlign.Center,
            subtitle = "Helpline",
            subtitleContent = {},
            onClick = {},
            content = {Text(text = "Content")},
            showArrow = false,
            showDivider = true,

        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun CardListItemWithIconPreview() {
    AppTheme() {
        // With showArrow true the website icon replaces the chevron even though onClick is set.
        // The empty icon lambda leaves the leading slot blank.
        InfoBoxWithIcon(
            modifier = Modifier.padding(all = 20.dp),
            title = "Platzhalter",
            align = TextAlign.Center,
            subtitle = "Helpline",
            onClick = {},
            content = {Text(text = "Content")},
            showArrow = true,
            icon = {},
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun InfoBoxPreview() {
    AppTheme() {
        // This renders InfoBox under the plain AppTheme, so the colors differ from the
        // DashboardInfoBox version.
        InfoBox(
            modifier = Modifier.padding(all = 20.dp),
            style = InfoboxStyle.INFO,
            title = "Platzhalter",
            align = TextAlign.Center,
            subtitle = "Helpline",
            onClick = {},
            content = {Text(text = "Content")},
            showArrow = true,

        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun CardListItemHighPreview() {
    AppTheme() {

        // This is the same layout as the content preview but without a divider. The website icon
        // replaces the chevron.
        CardListItem(
            modifier = Modifier.padding(all = 20.dp),
            title = "Platzhalter",
            align = TextAlign.Center,
            subtitle = "Helpline",
            subtitleContent = {},
            onClick = {},
            content = {Text(text = "Content")},
            showArrow = true,
            showDivider = false,

            )
    }
}
