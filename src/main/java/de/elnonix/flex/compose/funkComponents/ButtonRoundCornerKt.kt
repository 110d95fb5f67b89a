/*
 * Button composables with animated enabled and busy states, plus previews. gradientBackground
 * animates a glow alpha and a two-colour horizontal gradient; GradientGlowButton layers it under
 * an animated border, while BorderButton draws only a gradient border on a primaryDark button.
 * Both buttons treat busy as disabled and swap their label for a spinner. StatefulGradientButton
 * picks one of the two from a flag, and ButtonContent and ImageButtonContent pick a text style
 * from the enabled and toggled flags.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.theme.black
import de.elnonix.flex.compose.theme.hairline as borderWidth
import de.elnonix.flex.compose.theme.mediumPadding as buttonGlowSize
import de.elnonix.flex.compose.theme.buttonPadding
import de.elnonix.flex.compose.theme.detailStyle
import de.elnonix.flex.compose.theme.surface as glowColor
import de.elnonix.flex.compose.theme.gradientEnd
import de.elnonix.flex.compose.theme.gradientStart
import de.elnonix.flex.compose.theme.hintStyle
import de.elnonix.flex.compose.theme.mediumShape
import de.elnonix.flex.compose.theme.primaryDark
import de.elnonix.flex.compose.theme.smallStyle
import de.elnonix.flex.compose.theme.squareShape
import de.elnonix.flex.compose.theme.subheadingStyle
import de.elnonix.flex.compose.theme.transparent
import de.elnonix.flex.compose.utils.drawGlow
import de.elnonix.funk.R

/**
 * Glow plus horizontal gradient background; both fade out when [isActive] is false.
 */
@Composable
fun Modifier.gradientBackground(
    shape: Shape = squareShape,
    glowSize: Dp = 0.dp,
    isActive: Boolean = true
): Modifier {
    // Moves between 0.6 and 0 over 300 ms and is handed to drawGlow as its alpha argument, so an
    // inactive background fades its glow rather than cutting it off.
    val alpha by animateFloatAsState(
        targetValue = if (isActive) 0.6f else 0f,
        animationSpec = tween(300)
    )

    // The names are crossed: the left colour targets gradientEnd and the right colour targets
    // gradientStart. When inactive, both target primaryDark, so the gradient settles into a flat
    // fill.
    val startColor by animateColorAsState(
        targetValue = if (isActive) gradientEnd else primaryDark,
        animationSpec = tween(300)
    )

    // No animationSpec is given, so this colour uses the library's default spec rather than the
    // 300 ms tween of the two values above.
    val endColor by animateColorAsState(
        targetValue = if (isActive) gradientStart else primaryDark
    )

    // With the default glowSize of 0.dp, only the gradient background is visible, as in the last
    // preview strip.
    return this
        .drawGlow(glowColor, alpha, glowSize, 6.dp)
        .background(
            Brush.horizontalGradient(
                colors = listOf(startColor, endColor)
            ),
            shape = shape
        )
}

@Preview
@Composable
private fun BorderButtonPreview() {
    // Preview wiring: the first button flips isToggled, which enables the second button; the
    // second flips isBusy, which drives the third. isBusy starts true, so the third button first
    // shows a spinner.
    var isToggled by remember { mutableStateOf(false) }
    var isBusy by remember { mutableStateOf(true) }
    AppTheme {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            BorderButton(
                modifier = Modifier.width(250.dp),
                isBusy = false,
                text = "Enabled",
                isEnabled = true,
                onClick = { isToggled = !isToggled })
            Spacer(modifier = Modifier.height(5.dp))
            BorderButton(
                modifier = Modifier.width(250.dp),
                isBusy = false,
                text = "Toggle Busy",
                isEnabled = isToggled,
                onClick = { isBusy = !isBusy })
            Spacer(modifier = Modifier.height(5.dp))
            BorderButton(
                modifier = Modifier.width(250.dp),
                isBusy = isBusy,
                text = "Not busy yet",
                isEnabled = true,
                onClick = {})
            Spacer(modifier = Modifier.height(5.dp))
            // Two stacked boxes: a full-width row drawn with a white mediumShape border, and a box
            // drawn with a transparent border of the same shape.
            Box {
                Box(
                    modifier = Modifier
                        .border(borderWidth, Color.White, shape = mediumShape)
                        .fillMaxWidth()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("text1", color = Color.Gray)
                        Text("text2", color = Color.Gray)
                    }
                }

                Box(
                    modifier = Modifier
                        .border(
                            borderWidth,
                            Color.Transparent,
                            shape = mediumShape
                        )
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            GradientGlowButton(
                modifier = Modifier.fillMaxWidth(),
                isBusy = false,
                text = "pay now",
                onClick = {},
                iconRes = R.drawable.ic_paypal_logo,
                isEnabled = true
            )

            Spacer(modifier = Modifier.height(10.dp))
            // A bare strip at least 40 dp high, showing gradientBackground with its default
            // isActive of true and no glow.
            Box(
                modifier = Modifier
                    .gradientBackground(shape = squareShape, glowSize = 0.dp)
                    .defaultMinSize(minHeight = 40.dp)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun ButtonContent(
    isEnabled: Boolean,
    isToggled: Boolean,
    text: String
) {
    // The branch order matters, because the combined case must be tested before the single flags.
    // BorderButton passes toggled=true, giving detailStyle when enabled or subheadingStyle when
    // not. GradientGlowButton passes false, giving hintStyle or smallStyle.
    Text(
        text = text,
        style = when {
            (isToggled && isEnabled) -> detailStyle
            (isToggled) -> subheadingStyle
            (isEnabled) -> hintStyle
            else -> smallStyle
        }
    )
}

@Preview
@Composable
private fun GlowButtonPreview() {
    // Same wiring as the border preview: the first button enables the second, and the second
    // toggles the spinner on the third.
    var isToggled by remember { mutableStateOf(false) }
    var isBusy by remember { mutableStateOf(true) }
    AppTheme {
        Column(
            Modifier
                .fillMaxSize()
                .background(primaryDark),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            GradientGlowButton(
                modifier = Modifier.width(250.dp),
                isBusy = false,
                text = "Enabled",
                onClick = { isToggled = !isToggled })
            Spacer(modifier = Modifier.height(5.dp))
            GradientGlowButton(
                modifier = Modifier.width(250.dp),
                isBusy = false,
                text = "Toggle Busy",
                onClick = { isBusy = !isBusy },
                isEnabled = isToggled
            )
            Spacer(modifier = Modifier.height(5.dp))
            GradientGlowButton(
                modifier = Modifier.width(250.dp),
                isBusy = isBusy,
                text = "Not busy yet",
                onClick = {})
            Spacer(modifier = Modifier.height(5.dp))

        }
    }

}

@Composable
fun GradientGlowButton(
    modifier: Modifier = Modifier,
    isBusy: Boolean = false,
    isEnabled: Boolean = true,
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit
) {
    // A busy button counts as disabled even when isEnabled is true, so it cannot be clicked and
    // its glow and gradient fade out.
    val enabled = isEnabled && !isBusy
    // The border is black while the button is usable and turns accent when disabled or busy.
    val color by animateColorAsState(
        targetValue = if (enabled) black else accent,
        animationSpec = tween(300)
    )

    // The vertical padding comes first in the chain, so the border and gradient are drawn inside
    // that padding rather than around it.
    val buttonModifier = modifier
        .padding(
            top = LocalAppDimens.current.verticalPadding,
            bottom = LocalAppDimens.current.verticalPadding
        )
        .border(
            borderWidth,
            color,
            shape = mediumShape
        ).gradientBackground(
            shape = mediumShape,
            glowSize = buttonGlowSize,
            isActive = enabled
        )

    // The content colour is primaryDark when enabled and accent when disabled; the background
    // stays black in both states.
    val colors =
        ButtonDefaults.buttonColors(
            backgroundColor = black,
            contentColor = primaryDark,
            disabledBackgroundColor = black,
            disabledContentColor = accent
        )
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = mediumShape,
        colors = colors,
        contentPadding = PaddingValues.Absolute(
            left = buttonPadding,
            top = buttonPadding,
            right = buttonPadding,
            bottom = buttonPadding,
        )
    ) {
        // The spinner replaces the label while busy. Otherwise the icon variant is used only when
        // iconRes is non-null, and both variants pass toggled=false.
        if (isBusy) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(ButtonDefaults.IconSize),
                color = accent
            )
        } else if (iconRes == null) {
            ButtonContent(enabled, false, text)
        } else {
            ImageButtonContent(iconRes, enabled, false, text)
        }
    }
}

@Composable
private fun ImageButtonContent(
    iconRes: Int,
    isEnabled: Boolean,
    isToggled: Boolean,
    text: String
) {
    // The text reference gets an empty constraint block, so the text sits at the layout's start.
    // The image is linked to the text's end, with a mediumPadding gap.
    ConstraintLayout(modifier = Modifier) {
        val (textView, imageView) = createRefs()
        Text(
            text = text,
            modifier = Modifier.constrainAs(textView) {},
            style = when {
                (isToggled && isEnabled) -> detailStyle
                (isToggled) -> subheadingStyle
                (isEnabled) -> hintStyle
                else -> smallStyle
            }
        )
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Login Image",
            modifier = Modifier
                .constrainAs(imageView) {
                    start.linkTo(textView.end)
                }
                .padding(start = LocalAppDimens.current.mediumPadding),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun BorderButton(
    modifier: Modifier = Modifier,
    isBusy: Boolean = false,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    // The same rule as GradientGlowButton: busy disables the button regardless of isEnabled.
    val enabled = isEnabled && !isBusy

    // With color and secondColor together, an enabled, highlighted button gets a
    // gradientEnd-to-gradientStart border. Any other case gives a solid accent border, because
    // both ends target accent.
    val color by animateColorAsState(
        targetValue = if (enabled && isHighlighted) gradientEnd else accent,
        animationSpec = tween(300)
    )

    val secondColor by animateColorAsState(
        targetValue = if (enabled && isHighlighted) gradientStart else accent,
        animationSpec = tween(300)
    )

    // This feeds both the enabled and disabled content colours below. Enabled and highlighted
    // gives transparent; anything else gives accent.
    val contentColor by animateColorAsState(
        targetValue = if (enabled && isHighlighted) transparent else accent,
        animationSpec = tween(300)
    )

    val buttonModifier = modifier
        .padding(
            top = LocalAppDimens.current.verticalPadding,
            bottom = LocalAppDimens.current.verticalPadding
        )
        .border(
            borderWidth,
            Brush.horizontalGradient(
                colors = listOf(color, secondColor)
            ),
            shape = mediumShape
        )

    // The background is primaryDark in both states, and both content colours take the one animated
    // value, so the look depends only on enabled and isHighlighted, not on Button's own enabled
    // styling.
    val colors =
        ButtonDefaults.buttonColors(
            backgroundColor = primaryDark,
            contentColor = contentColor,
            disabledBackgroundColor = primaryDark,
            disabledContentColor = contentColor
        )
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = mediumShape,
        colors = colors,
        contentPadding = PaddingValues.Absolute(
            left = buttonPadding,
            top = buttonPadding,
            right = buttonPadding,
            bottom = buttonPadding,
        )
    ) {
        if (isBusy) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(ButtonDefaults.IconSize),
                color = accent
            )
        } else {
            // toggled=true makes ButtonContent choose between detailStyle and subheadingStyle.
            ButtonContent(enabled, true, text)
        }
    }
}

@Composable
fun StatefulGradientButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isGlow: Boolean = false,
    isBusy: Boolean = false,
    onClick: () -> Unit
) {

    // The border path always passes isHighlighted=false, so its border and content colour stay
    // accent whether or not it is enabled; only the glow path shows enabled-state colours. For
    // example, isGlow=false and isEnabled=true still gives an accent border.
    if (isGlow) {
        GradientGlowButton(
            modifier = modifier,
            isBusy = isBusy,
            isEnabled = isEnabled,
            text = text,
            onClick = onClick
        )
    } else {
        BorderButton(
            modifier = modifier,
            isBusy = isBusy,
            isEnabled = isEnabled,
            isHighlighted = false,
            text = text,
            onClick = onClick
        )
    }
}
