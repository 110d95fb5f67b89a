/*
 * Draws a full-width card for one step: a ring bullet, a bold centred title, an optional content
 * slot below it, and an optional Change link. StepInfoBox picks the card and bullet colours from
 * isActive. It makes the whole card clickable only when the Change link is shown and isClickable
 * holds. A ConstraintLayout centres the bullet on the title row and places the content between the
 * title's start and either the Change link or the card's end. BorderBullet paints the ring on a
 * black Canvas, and two previews show active and passed cards.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.accent
import de.elnonix.flex.compose.theme.black
import de.elnonix.flex.compose.theme.primary
import de.elnonix.flex.compose.theme.primaryDark
import de.elnonix.flex.compose.theme.primaryGradient
import de.elnonix.funk.R

/**
 * Draws a ring on a black square of the given diameter; an active bullet also gets a
 * gradient-filled centre.
 */
@Composable
private fun BorderBullet(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    diameter: Dp
) {
    Canvas(
        modifier = modifier
            .size(diameter)
            .background(black)
    ) {
        // Active rings use primaryDark and passed rings use accent, so the outline colour alone
        // marks the state.
        val color = if (isActive) primaryDark else accent
        drawCircle(
            color = color,
            radius = diameter.toPx() / 2,
            style = Stroke(width = 1.dp.toPx() / 2)
        )

        // With the 20.dp diameter used below, the fill radius is (20 - 1) / 2 = 9.5.dp against a
        // 10.dp ring, so a thin black band stays between the fill and the outline.
        if (isActive)
            drawCircle(
                brush = primaryGradient,
                radius = (diameter.toPx() - 1.dp.toPx()) / 2
            )
    }
}

/**
 * Neither card passes onClick, so both keep showChangeButton false and render without the Change
 * link.
 */
@Composable
@Preview
private fun drawNonEditableStepInfoBoxPreview() {
    AppTheme {
        Column {
            StepInfoBox(
                isActive = true,
                showChangeButton = false,
                title = "Your data"
            )
            Spacer(modifier = Modifier.height(32.dp))
            StepInfoBox(
                isActive = false,
                showChangeButton = false,
                title = "Payment info"
            )
        }
    }
}

/**
 * An info box for a single step
 *
 * @param isActive true, if the current step is not passed
 * @param isClickable false, if the box should not react to clicks
 * @param onClick If you show Change button, you need to pass click listener
 * @param showChangeButton true, if Change button should be shown. If true, you need to pass onClick
 * @param title A title for the step
 * @param content (Optional) Content of the info box. This is for a human readable summary of the step
 */
@Composable
fun StepInfoBox(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null,
    showChangeButton: Boolean = onClick != null && isActive,
    title: String,
    content: @Composable (() -> Unit)? = null
) {
    // By default showChangeButton is true only for an active card with an onClick. If a caller
    // forces it true without onClick, the safe call below makes a tap do nothing.
    val boxModifier = modifier
        .fillMaxWidth()
        .background(if (isActive) primary else primaryDark)
        .then(
            if (showChangeButton && isClickable) {
                // The whole card is the touch target; if either flag is false, the empty Modifier
                // leaves the card unclickable.
                Modifier.clickable {
                    onClick?.invoke()
                }
            } else {
                Modifier
            }
        )

    // Padding comes after the background and click modifiers, so the coloured area and the touch
    // area both include it.
    ConstraintLayout(
        modifier = boxModifier
            .padding(
                horizontal = LocalAppDimens.current.horizontalPadding,
                vertical = LocalAppDimens.current.verticalPadding
            )
    ) {
        // All refs are created first, so constraints can point to elements declared later, such as
        // changeButton and contentView.
        val (bullet, titleView, changeButton, contentView) = createRefs()

        BorderBullet(
            modifier = Modifier
                .padding(LocalAppDimens.current.mediumPadding)
                .constrainAs(bullet) {
                    // Linking both top and bottom to the title centres the bullet vertically on
                    // the title's row.
                    top.linkTo(titleView.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(titleView.bottom)
                },
            isActive = isActive,
            diameter = 20.dp
        )

        Text(text = title,
            modifier = Modifier
                .padding(LocalAppDimens.current.mediumPadding)
                .constrainAs(titleView) {
                    start.linkTo(bullet.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Width fills the space from the bullet's end to the parent's end, so the
                    // centred title is centred in that space, not across the whole card.
                    width = Dimension.fillToConstraints

                },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Box(modifier = Modifier
            .padding(horizontal = LocalAppDimens.current.mediumPadding)
            .constrainAs(contentView) {
                width = Dimension.fillToConstraints
                start.linkTo(titleView.start)
                top.linkTo(titleView.bottom)
                // When the Change button is shown, the content ends where the Change button starts.
                // Otherwise it stretches to the parent's end.
                end.linkTo(if (showChangeButton) changeButton.start else parent.end)
            }) {
            // The Box is laid out even when content is null, so the Change link still has an
            // anchor to link to.
            content?.invoke()
        }

        // When the link is hidden, the changeButton ref gets no constraints, and the content's end
        // goes to the parent instead.
        if (showChangeButton)
            Text(
                text = stringResource(id = R.string.button_change),
                color = MaterialTheme.colors.primary,
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.mediumPadding)
                    .constrainAs(changeButton) {
                        // The content and the link are linked to each other, forming a horizontal
                        // chain: the content fills the remaining width and the link keeps its text
                        // width.
                        start.linkTo(contentView.end)
                        top.linkTo(contentView.top)
                        end.linkTo(parent.end)
                    },
            )

    }
}

/**
 * The first card passes content but no onClick, so it shows the content without a Change link; the
 * second card shows only its title.
 */
@Composable
@Preview
private fun drawStepInfoBoxPreview() {
    AppTheme {
        Column {
            StepInfoBox(
                isActive = true,
                title = "Your data"
            ) {
                Text("Step 1")
            }
            Spacer(modifier = Modifier.height(32.dp))
            StepInfoBox(
                isActive = false,
                title = "Payment info"
            )
        }
    }

}
