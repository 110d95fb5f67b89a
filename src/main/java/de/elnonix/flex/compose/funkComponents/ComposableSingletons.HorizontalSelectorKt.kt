/*
 * Two shared composable lambdas: one that emits nothing, and one that renders the horizontal
 * selector preview.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHorizontalSelectorKt {
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {
        HorizontalSelectorPreviewContent()
    }
}
