/*
 * Builds reusable Compose controls: an icon button, a labelled checkbox and two labelled switch
 * rows, each with a preview. The icon button and the plain switch row sit inside the private
 * HighlightedBackground overload. That overload draws a full-width row on the theme background and
 * becomes clickable only when asked, so the whole row can act as the tap target. Every control is
 * stateless: it draws the checked, enabled or loading state it is given and reports taps through
 * callbacks, so callers must hold that state and pass the new value back in. Sizes come from
 * LocalAppDimens and colours from MaterialTheme, and disabled states switch text and tints to the
 * secondary colour.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.RippleColumn
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.squareShape
import de.elnonix.flex.compose.theme.white
import de.elnonix.funk.R

/**
 * Public, non-interactive form: callers can only set layout and shape, and the row never gets a
 * click handler.
 */
@Composable
fun HighlightedBackground(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    // Vertical not needed, this is always centered
    shape: Shape = squareShape,
    content: @Composable RowScope.() -> Unit,
) {
    HighlightedBackground(
        modifier = modifier,
        horizontal = horizontal,
        clickable = false,
        shape = shape,
        content = content
    )
}

/**
 * Shared row behind the public overload, IconifiedButton and LabelSwitch; children are always
 * vertically centred, and a clickable row with a null onClick takes the tap but does nothing.
 */
@Composable
private fun HighlightedBackground(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    // Vertical not needed, this is always centered
    clickable: Boolean,
    onClick: (() -> Unit)? = null,
    shape: Shape = squareShape,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background, shape)
            .let {
                // Adding clickable only on request means a non-clickable row shows no ripple and
                // passes the modifier chain through unchanged.
                if (clickable) {
                    it.clickable(
                        onClick = { onClick?.invoke() })
                } else it
            },
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Tappable only while enabled and not loading: enabled = true with loading = true gives clickable
 * = false, so taps during a running action are ignored while the button keeps its enabled colours.
 * The icon is white when enabled and secondary when disabled; loading alone does not change the
 * tint.
 */
@Composable
fun IconifiedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    text: String,
    overlay: (@Composable () -> Unit)? = null,
) {
    IconifiedButton(
        clickable = enabled && !loading,
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        onClick = onClick,
        text = text,
        color = MaterialTheme.colors.primary,
        overlay = overlay,
        icon = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = if (enabled) white else MaterialTheme.colors.secondary,
            )
        }
    )
}

/**
 * Clickable is combined with enabled again, so a disabled button never reacts even if a caller
 * passes clickable = true. The inner row and the trailing slot are siblings in the background row,
 * whose default centred arrangement packs them together in the middle.
 */
@Composable
private fun IconifiedButton(
    clickable: Boolean,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    color: Color = MaterialTheme.colors.primary,
    overlay: (@Composable () -> Unit)? = null,
    icon: @Composable () -> Unit,
) {
    HighlightedBackground(
        modifier = modifier.fillMaxWidth(),
        clickable = enabled && clickable,
        onClick = onClick,
    ) {
        val dimens = LocalAppDimens.current
        // Padding mixes the two dimens: vertical and start use horizontalPadding, while end and
        // the icon-to-text gap use verticalPadding.
        Row(
            modifier = Modifier
                .padding(vertical = dimens.horizontalPadding)
                .padding(
                    start = dimens.horizontalPadding,
                    end = dimens.verticalPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(dimens.verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            // The text takes the given colour only when enabled; disabled text falls back to
            // secondary, matching the disabled icon tint.
            Text(
                text = text,
                color = if (enabled) color else MaterialTheme.colors.secondary,
            )
        }

        // Trailing slot: progress indicator while loading, otherwise the optional overlay
        if (enabled) {
            // Reached only when enabled, so a disabled button shows neither spinner nor overlay,
            // whatever loading and overlay are.
            if (loading) {
                // Sized to ButtonDefaults.IconSize so the spinner matches a standard Material
                // button icon.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = dimens.horizontalPadding)
                        .size(ButtonDefaults.IconSize)
                )
            } else {
                // With a null overlay this Box has no content but still measures as its end
                // padding, so a small gap stays where the overlay would be.
                Box(
                    modifier = Modifier.padding(end = dimens.horizontalPadding),
                    contentAlignment = Alignment.Center,
                    content = { overlay?.invoke() }
                )
            }
        }
    }
}

@Composable
private fun Modifier.preview() = padding(LocalAppDimens.current.defaultPadding)

/**
 * Shows the four IconifiedButton states: plain, with overlay, disabled and loading.
 */
@Preview
@Composable
private fun IconifiedButtonPreview() {
    AppTheme {
        Column(modifier = Modifier.preview()) {
            IconifiedButton(
                icon = R.drawable.ic_airplay,
                loading = false,
                text = "A button",
                onClick = {},
            )

            IconifiedButton(
                icon = R.drawable.ic_airplay,
                loading = false,
                text = "An overlay button",
                overlay = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_airplay),
                        contentDescription = null
                    )
                },
                onClick = {},
            )

            IconifiedButton(
                icon = R.drawable.ic_airplay,
                loading = false,
                text = "A disabled button",
                enabled = false,
                onClick = {},
            )

            IconifiedButton(
                icon = R.drawable.ic_airplay,
                loading = true,
                text = "A loading button",
                onClick = {},
            )
        }
    }
}

/**
 * Here enabled changes the colours and is passed to the Checkbox, so a disabled checkbox does not
 * forward taps to onCheckCange.
 */
@Composable
fun LabelCheckBox(
    checked: Boolean,
    enabled: Boolean = true,
    label: String,
    onCheckChange: (Boolean) -> Unit,
) {
    val dimens = LocalAppDimens.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checked and unchecked share one colour per state: primary while enabled and secondary
        // while disabled.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
                uncheckedColor = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
            )
        )

        // weight(1f) gives the label the width left after the checkbox, so long labels wrap
        // instead of pushing the box aside.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimens.horizontalPadding,
                    end = dimens.verticalPadding
                ),
            text = label,
            color = if (enabled) MaterialTheme.colors.onSurface else MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * Renders the checkbox with each combination of checked and enabled.
 */
@Preview
@Composable
private fun LabelCheckBoxPreview() {
    AppTheme {
        Column(modifier = Modifier.preview()) {
            LabelCheckBox(checked = true, label = "unchecked", onCheckChange = {  })
            LabelCheckBox(checked = false, label = "unchecked", onCheckChange = {  })
            LabelCheckBox(checked = true, label = "checked", enabled = false, onCheckChange = {  })
            LabelCheckBox(checked = false, label = "checked", enabled = false, onCheckChange = {  })
        }
    }
}

/**
 * A text with a switch on a highlighted background; the whole row toggles the switch while enabled.
 */
@Composable
fun LabelSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    text: String,
    style: TextStyle = MaterialTheme.typography.body1,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The whole row toggles the switch: a tap reports the inverse of the current value, so checked
    // = true sends false. When disabled, the row is not clickable and gets no handler.
    HighlightedBackground(
        modifier = modifier,
        clickable = enabled,
        onClick = if (enabled) {
            { onCheckedChange(!checked) }
        } else null,
    ) {
        val dimens = LocalAppDimens.current
        // As in IconifiedButton, vertical padding uses horizontalPadding, and weight(1f) pushes
        // the switch to the row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = dimens.horizontalPadding)
                .padding(
                    start = dimens.horizontalPadding,
                    end = dimens.verticalPadding
                ),
            text = text,
            color = if (enabled) MaterialTheme.colors.onSurface else MaterialTheme.colors.secondary,
            style = style,
        )

        // The switch reports its own toggles through the same callback as the row, so both paths
        // deliver the new value, which the caller must feed back as checked. The unchecked thumb
        // stays secondaryVariant whether or not the switch is enabled.
        Switch(
            modifier = Modifier.padding(end = dimens.horizontalPadding),
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
                uncheckedThumbColor = MaterialTheme.colors.secondaryVariant,
            ),
        )
    }
}

/**
 * Renders the switch row checked and unchecked, each enabled and disabled.
 */
@Preview
@Composable
private fun LabelSwitchPreview() {
    AppTheme {
        Column(modifier = Modifier.preview()) {
            LabelSwitch(checked = true, text = "A checked button", onCheckedChange = {  })
            LabelSwitch(checked = false, text = "An unchecked button", onCheckedChange = {  })
            LabelSwitch(checked = true, enabled = false, text = "A disabled checked button", onCheckedChange = {  })
            LabelSwitch(checked = false, enabled = false, text = "A disabled unchecked button", onCheckedChange = {  })
        }
    }
}

/**
 * Provides a headline with a toggle button.
 */
@Composable
fun LabelSwitchWithDivider(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    checked: Boolean,
    text: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Row taps invert checked, as in LabelSwitch; this variant has no enabled parameter, so the
    // handler is handed to RippleColumn unconditionally.
    val onClick: () -> Unit = { onCheckedChange(!checked) }
    // The label text doubles as RippleColumn's key, so two rows with the same text pass the same
    // key.
    RippleColumn(
        modifier = modifier,
        key = text,
        onClick = onClick
    ) {
        val dimens = LocalAppDimens.current
        // The divider is drawn above the row, inside the RippleColumn content, and is left out
        // when showDivider is false.
        if (showDivider) {
            gradientDivider(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
            )
        }

        // Surface-coloured band padded on every side; the bold title's weight(1f) keeps the switch
        // at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = dimens.horizontalPadding)
                .padding(vertical = dimens.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = dimens.verticalPadding)
                    .padding(end = dimens.verticalPadding)
                    .weight(1f),
                text = text,
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1,
            )

            // No enabled flag here, so the switch always uses its enabled colours: primary thumb
            // when checked and secondaryVariant when unchecked.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    uncheckedThumbColor = MaterialTheme.colors.secondaryVariant,
                ),
            )
        }
    }
}

/**
 * Renders checked and unchecked rows, with and without the divider.
 */
@Preview
@Composable
private fun LabelSwitchWithDividerPreview() {
    AppTheme {
        Column(modifier = Modifier.preview()) {
            LabelSwitchWithDivider(checked = true, text = "A checked divider button", onCheckedChange = {  })
            LabelSwitchWithDivider(checked = false, text = "An unchecked divider button", onCheckedChange = {  })
            LabelSwitchWithDivider(checked = true, showDivider = false, text = "A checked divider without divider button", onCheckedChange = {  })
            LabelSwitchWithDivider(checked = false, showDivider = false, text = "An unchecked divider without divider d button", onCheckedChange = {  })
        }
    }
}
