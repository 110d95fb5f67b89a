/*
 * Lays out the top of a screen and its text. ScreenHeader stacks whichever optional text rows are
 * non-null in a full-width column, followed by any caller content and a closing spacer.
 * FunkHeadline and FunkBodyText each wrap a single Text with fixed typography. All spacing reads
 * LocalAppDimens.current.defaultPadding during composition.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.compose.theme.LocalAppDimens

/**
 * Each text parameter left null skips its row, so that row adds neither an empty Text nor an extra
 * gap. Rows always appear in this order: overline, title, subtitle, caption, annotated text, then
 * content.
 */
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: (@Composable () -> Unit)? = null,
    overline: String? = null,
    title: String? = null,
    titleStyle: TextStyle = MaterialTheme.typography.h5,
    subtitle: String? = null,
    caption: String? = null,
    annotatedText: AnnotatedString? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // spacedBy puts defaultPadding only between children, and the trailing Spacer is a child too.
    // With d as defaultPadding and only a title set, the title has d of gap plus d of spacer
    // beneath it, 2d in all. With nothing set, the spacer is the only child and gets no gap.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .padding(top = LocalAppDimens.current.defaultPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.defaultPadding),
        horizontalAlignment = horizontalAlignment
    ) {
        if (overline != null) {
            Text(
                text = overline,
                modifier = Modifier
                    .padding(
                        horizontal = if (horizontalAlignment == Alignment.CenterHorizontally) {
                            LocalAppDimens.current.defaultPadding * 2
                        } else {
                            LocalAppDimens.current.defaultPadding
                        }
                    ),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
                style = titleStyle,
                textAlign = TextAlign.Center
            )
        }
        // Uses the same caption style as the caption row but in bold, so the two differ only by
        // weight.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        if (caption != null) {
            Text(
                text = caption,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
        if (annotatedText != null) {
            Text(
                text = annotatedText,
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
        // Caller content comes after every text row and before the closing spacer, so the gap and
        // spacer also fall below it.
        content?.invoke()

        // Always add a little padding beneath the header
        Spacer(modifier = Modifier.height(LocalAppDimens.current.defaultPadding))
    }
}

/**
 * A screen's headline, from a string resource.
 */
@Composable
fun FunkHeadline(@StringRes textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultPadding),
        style = MaterialTheme.typography.h5,
    )
}

/**
 * Body text of a screen.
 */
@Composable
fun FunkBodyText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    // A null textAlign leaves the alignment to Text's own default.
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.body1, textAlign = textAlign)
}
