/*
 * Wraps the Hello World card in a surface-colored Material Surface inset by the app's padding
 * dimension.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object PaddedSurfaceLambda {
    @Composable
    internal fun showPaddedSurface() {
        // The padding modifier is applied before Surface draws its background, so the inset stays
        // unpainted.
        Surface(
            modifier = Modifier.padding(LocalAppDimens.current.padding),
            color = MaterialTheme.colors.surface,
        ) {
            HelloWorldCardLambda.showHelloWorldCard()
        }
    }
}
