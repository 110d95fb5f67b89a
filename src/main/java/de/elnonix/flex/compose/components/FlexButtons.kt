/*
 * Provides three Compose building blocks: a borderless text button whose text colour comes from a
 * variant, a stacked proceed-and-cancel pair made from a Material Button over that text button,
 * and an icon button for app-bar actions. Colours, padding and elevation arrive as parameters that
 * default to the Material theme, so callers can restyle the pair without changing its layout.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The colour a [TextButton] takes its text from.
 */
enum class TextButtonVariant {
    /**
     * NEUTRAL is the only variant, and the when below must stay exhaustive, so each new variant
     * needs its own colour branch there.
     */
    NEUTRAL
}

/**
 * A borderless button with a single text.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    variant: TextButtonVariant = TextButtonVariant.NEUTRAL,
    text: String,
    onClick: () -> Unit,
) {
    val color = when (variant) {
        TextButtonVariant.NEUTRAL -> MaterialTheme.colors.onSurface
    }
    // The full package name is needed because the unqualified name resolves to this file's own
    // TextButton rather than to Material's.
    androidx.compose.material.TextButton(modifier = modifier, onClick = onClick) {
        Text(text = text, color = color)
    }
}

/**
 * Two stacked full-width buttons on a coloured container: the proceed action above the cancel
 * action. Only the proceed button can be disabled.
 */
@Composable
fun FlexTwinButton(
    proceedText: String,
    onProceedButtonClick: () -> Unit,
    cancelText: String,
    onCancelButtonClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    proceedButtonContainerColor: Color = MaterialTheme.colors.primary,
    proceedButtonContentColor: Color = MaterialTheme.colors.onPrimary,
    containerColor: Color = MaterialTheme.colors.background,
    isProceedButtonEnabled: Boolean = true,
    withShadow: Boolean = true,
) {
    // Passing zero for both the resting and the pressed elevation removes the shadow in both
    // states. Other states keep Material's defaults.
    val elevation = if (withShadow) ButtonDefaults.elevation() else ButtonDefaults.elevation(0.dp, 0.dp)
    // background comes before padding in the chain, so containerColor also fills the padded border
    // around the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(contentPadding)
    ) {
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onProceedButtonClick,
            enabled = isProceedButtonEnabled,
            elevation = elevation,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = proceedButtonContainerColor,
                contentColor = proceedButtonContentColor
            )
        ) {
            Text(proceedText)
        }
        // The cancel action uses this file's TextButton with the NEUTRAL variant. Its text is
        // therefore always onSurface, whatever containerColor the caller sets.
        TextButton(modifier = Modifier.fillMaxWidth(), text = cancelText, onClick = onCancelButtonClick)
    }
}

/**
 * An icon button for the actions slot of an app bar.
 */
@Composable
fun TopAppBarAction(icon: ImageVector, onClick: () -> Unit) {
    // No content description is given, so accessibility services get no label for the icon.
    IconButton(onClick = onClick) {
        Icon(imageVector = icon, contentDescription = null)
    }
}
