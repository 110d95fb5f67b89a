/*
 * Draws a segmented switch: a rounded surface track with a primary hairline border, and a row of
 * equal-width cells on top of it. The cell whose item equals `selected` is drawn as a bordered,
 * glowing Button. Every other cell is centred text that reports its item through
 * `onSelectionChange` when tapped. The deprecated overload turns labels into their indices and
 * passes them to the generic one. The previews render it enabled and disabled.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.accentGradient
import de.elnonix.flex.compose.theme.buttonHeight
import de.elnonix.flex.compose.theme.hairline
import de.elnonix.flex.compose.theme.mediumPadding
import de.elnonix.flex.compose.theme.mediumShape
import de.elnonix.flex.compose.theme.primaryGradient
import de.elnonix.flex.compose.theme.surface
import de.elnonix.flex.compose.theme.thinBorder
import de.elnonix.flex.compose.utils.drawGlow

@Composable
@Deprecated("Use the generic HorizontalSwitch with items and label")
fun HorizontalSwitch(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelectionChange: (index: Int) -> Unit,
    selected: Int,
    labels: List<String>,
) {
    // The items are the label indices; each index is shown with its label.
    val items = labels.indices.toList()

    // Positional call into the generic overload, so selection and callbacks use indices; `selected
    // = 2` with three labels highlights the third one.
    HorizontalSwitch(
        modifier,
        enabled,
        onSelectionChange,
        selected,
        items,
        { labels[it] },
    )
}

/**
 * Selection is matched with `==`, so when `selected` equals no item, including null, every cell is
 * plain text.
 */
@Composable
fun <T> HorizontalSwitch(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelectionChange: (item: T) -> Unit,
    selected: T?,
    items: List<T>,
    label: (T) -> String,
) {
    // A new source is made on each composition because it is not remembered; all unselected text
    // cells share it.
    val interactionSource = MutableInteractionSource()

    Box(modifier = modifier
        .fillMaxWidth()
        .height(buttonHeight))
    {
        // Box stacks its children in order, so this track is painted first and the Row draws over
        // it.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface, mediumShape)
            .border(hairline, MaterialTheme.colors.primary, mediumShape))

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically)
        {
            // Every cell has weight 1f, so the width is split evenly; three items each get a
            // third.
            items.forEach { item ->
                if(selected == item) {
                    ButtonWithGlowEffect(
                        enabled = enabled,
                        modifier = Modifier.weight(1f),
                        onClick = { onSelectionChange(item) },
                        text = label(item),
                    )
                } else {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .let {
                                // A disabled switch gets no click handler on its text cells, so
                                // the selection cannot change; the selected Button receives
                                // `enabled` instead.
                                if (enabled) {
                                    // With a null indication, a tap shows no ripple.
                                    it.clickable(indication = null, interactionSource = interactionSource) {
                                        onSelectionChange(item)
                                    }
                                } else {
                                    it
                                }
                            },
                        text = label(item),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button,
                    )
                }
            }
        }
    }
}

@Composable
private fun ButtonWithGlowEffect(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    // The target is fixed at 0.6, which is also the starting value, so the glow alpha stays at
    // 0.6.
    val selectedStateGlowAlpha by animateFloatAsState(
        0.6f,
        animationSpec = tween(
            300,
        )
    )
    // The disabled background matches the enabled one, so a disabled selection keeps the surface
    // colour.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        disabledBackgroundColor = MaterialTheme.colors.surface,
    )
    // Zero default and pressed elevation keep the button flat inside the track with no shadow
    // change when pressed.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp
    )
    // Shadows the parameter. Enabled gives a hairline primaryGradient border; disabled gives a
    // thinBorder accentGradient border and no glow.
    val modifier = modifier
        .fillMaxHeight()
        .border(
            width = if(enabled) {
                hairline
            } else {
                thinBorder
            },
            brush = if(enabled) {
                primaryGradient
            } else {
                accentGradient
            },
            shape = mediumShape,
        )
        .let {
            if (enabled) {
                // The glow is drawn only when enabled and uses the alpha from above.
                it.drawGlow(surface, selectedStateGlowAlpha, mediumPadding, 6.dp)
            } else {
                it
            }
        }

    // Tapping the already selected item still calls `onSelectionChange` with that same item.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = mediumShape,
        colors = colors
    ) {
        Text(text = text, style = MaterialTheme.typography.button)
    }
}

@Composable
@Preview
private fun HorizontalSwitchPreview() {
    // `selected = 2` highlights "C" with the glowing button, while "A" and "B" are tappable text.
    AppTheme {
        HorizontalSwitch(
            onSelectionChange = {},
            selected = 2,
            labels = listOf(
                "A",
                "B",
                "C"
            )
        )
    }
}

@Composable
@Preview
private fun HorizontalSwitchDisabledPreview() {
    AppTheme {
        // Disabled: "C" keeps the thin accent border without glow, and "A" and "B" ignore taps.
        HorizontalSwitch(
            enabled = false,
            onSelectionChange = {},
            selected = 2,
            labels = listOf(
                "A",
                "B",
                "C"
            )
        )
    }
}
