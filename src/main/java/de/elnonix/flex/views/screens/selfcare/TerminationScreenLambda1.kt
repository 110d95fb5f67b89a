/*
 * Renders the pause_info_title string resource as a single Material Text. The object is internal,
 * so only this module can use it. Each style argument is passed at its neutral value, so colour,
 * size and font come from LocalTextStyle.current where it is placed.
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
internal object TerminationScreenLambda1 {
    /**
     * Function type: [@Composable] () -> Unit.
     */
    @Composable
    public fun content() {
        // With softWrap on and maxLines at Int.MAX_VALUE, long text wraps onto new lines, so Clip
        // rarely takes effect.
        Text(
            text = stringResource(
                R.string.pause_info_title
            ), modifier = Modifier, color = Color.Unspecified,
            fontSize = TextUnit.Unspecified, fontStyle = null,
            fontWeight = null, fontFamily = null, letterSpacing = TextUnit.Unspecified,
            textDecoration = null, textAlign = null, lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip, softWrap = true, maxLines = Int.MAX_VALUE,
            style = LocalTextStyle.current
        )
    }
}
