/*
 * Lays out a fixed lorem ipsum paragraph and, below it, a half-filled progress bar in a
 * start-aligned column.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object LoremColumnWithProgressLambda {
    @Composable
    internal fun showLoremColumnWithProgress() {
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // The embedded "\n" forces a break after "vitae" at any width, and the rest still
            // wraps to the space available.
            Text(
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae \n" +
                        "sapien orci. Phasellus aliquet nulla ut facilisis gravida."
            )
            // fillMaxWidth stretches the bar across the column, so Alignment.Start only moves the
            // text.
            LinearProgressIndicator(progress = 0.5f, modifier = Modifier.fillMaxWidth())
        }
    }
}
