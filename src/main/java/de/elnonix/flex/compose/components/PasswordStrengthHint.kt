/*
 * Renders a password-strength hint from a PasswordValidator.PasswordCharacteristics: four
 * condition items in a FlowRow, then a strength label. PasswordStrengthHint reads each flag and
 * its two localized strings and hands them to HintItem, which bolds the condition and adds a check
 * icon when the flag is true. The label row crossfades in only while characteristics.empty is
 * false, and shows the high or low text depending on characteristics.valid.
 */
package de.elnonix.flex.compose.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.LocalAppShapes
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.funk.R

/**
 * The color argument tints every prefix, condition text and check icon, and it defaults to the
 * theme's error colour. The label's text colour depends only on validity.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PasswordStrengthHint(
    modifier: Modifier = Modifier,
    characteristics: PasswordValidator.PasswordCharacteristics,
    color: Color = MaterialTheme.colors.error,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each HintItem adds two children, so this FlowRow holds eight. It can wrap between a
        // prefix and its condition as well as between items.
        FlowRow {
            HintItem(
                stringResource(R.string.password_strength_condition_pre1),
                stringResource(R.string.password_strength_condition_1),
                characteristics.longEnough,
                color,
                isLast = false,
            )

            HintItem(
                stringResource(R.string.password_strength_condition_pre2),
                stringResource(R.string.password_strength_condition_2),
                characteristics.containsLowerCase,
                color,
                isLast = false,
            )

            HintItem(
                stringResource(R.string.password_strength_condition_pre3),
                stringResource(R.string.password_strength_condition_3),
                characteristics.containsUpperCase,
                color,
                isLast = false,
            )

            // isLast = true leaves out the trailing ", " so the list ends without a separator.
            HintItem(
                stringResource(R.string.password_strength_condition_pre4),
                stringResource(R.string.password_strength_condition_4),
                characteristics.containsNumber,
                color,
                isLast = true,
            )
        }

        // Crossfade keys on the Boolean and passes the target state as it. Branching on it rather
        // than on characteristics keeps each frame of the fade consistent with the state being
        // shown.
        Crossfade(!characteristics.empty) {
            if (it) {
                Row(
                    modifier = Modifier.padding(top = LocalAppDimens.current.defaultPadding),
                ) {
                    Text(
                        text = stringResource(R.string.password_strength_text),
                        modifier = Modifier.padding(end = LocalAppDimens.current.defaultPadding),
                        color = color,
                        fontSize = MaterialTheme.typography.body1.fontSize,
                    )

                    // Validity picks both the text and the colour, so the high text is always
                    // primary and the low text is always onBackground. Clipping before background
                    // makes the surface fill follow labelShape.
                    BorderText(
                        text = if (characteristics.valid) {
                            stringResource(R.string.password_strength_high)
                        } else {
                            stringResource(R.string.password_strength_low)
                        },
                        modifier = Modifier
                            .clip(LocalAppShapes.current.labelShape)
                            .background(MaterialTheme.colors.surface),
                        fontSize = MaterialTheme.typography.body1.fontSize,
                        color = if (characteristics.valid) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onBackground
                        },
                    )
                }
            }
        }
    }
}

/**
 * Emits two sibling composables, the prefix Text and the Row, straight into the caller's layout.
 * Inside FlowRow the prefix and the condition can therefore wrap onto separate lines.
 */
@Composable
private fun HintItem(prefix: String, text: String, withIcon: Boolean, color: Color, isLast: Boolean = false) {
    // The inline-content id is the condition text itself, and "[icon]" is only the alternate text.
    // For example, with withIcon true and isLast false, the result is the text, then the icon
    // placeholder, then ", ". With withIcon false, only the text and the separator are appended.
    val annotatedString = buildAnnotatedString {
        append(text)
        if (withIcon) appendInlineContent(text, "[icon]")
        if (!isLast) append(", ")
    }

    // Check icon shown behind a fulfilled condition
    val inlineContent = mapOf(
        Pair(
            text,
            InlineTextContent(
                Placeholder(
                    width = 12.sp,
                    height = 12.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
            ) {
                // The placeholder is sized in sp, so the icon scales with the user's font size.
                // The icon uses the same tint as the surrounding text.
                Icon(
                    imageVector = Icons.Outlined.CheckCircle,
                    contentDescription = "",
                    tint = color,
                )
            },
        ),
    )

    // The trailing space separates the prefix from the condition, because the two are separate
    // composables and may sit apart after wrapping.
    Text(
        text = "$prefix ",
        color = color,
        fontSize = MaterialTheme.typography.body1.fontSize,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The inline map is always passed. It only renders where appendInlineContent placed a
        // placeholder, which happens only when withIcon is true.
        Text(
            text = annotatedString,
            color = color,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = if (withIcon) FontWeight.Bold else FontWeight.Normal,
            inlineContent = inlineContent,
        )
    }
}
