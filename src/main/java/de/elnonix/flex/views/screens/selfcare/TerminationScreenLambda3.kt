/*
 * Shows the terminate_title string resource in a single Material Text that is reachable only
 * inside this module. Colour, size, weight and alignment are all left neutral, so the surrounding
 * LocalTextStyle fully decides how the title looks.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import de.elnonix.funk.R

/**
 * Function type: [@Composable] () -> Unit.
 */
internal object TerminationScreenLambda3 {
    /**
     * Function type: [@Composable] () -> Unit.
     */
    @Composable
    public fun content() {
        // Text wraps without a line limit, so long titles take extra lines rather than being
        // clipped.
        Text(
            text = stringResource(
                R.string.terminate_title
            ), modifier = Modifier, color = Color.Unspecified,
            fontSize = TextUnit.Unspecified, fontStyle = null,
            fontWeight = null, fontFamily = null, letterSpacing = TextUnit.Unspecified,
            textDecoration = null, textAlign = null, lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip, softWrap = true, maxLines = Int.MAX_VALUE,
            style = LocalTextStyle.current
        )
    }
}
