/*
 * Two composable lambdas render TextLinkStyle with identical text; only the second sets
 * arrowEnabled to false, and the first keeps its default.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

object StyledTextFieldsSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        TextLinkStyle(
            text = "This is a link",
        )
    }

    val lambda2: @Composable () -> Unit = @Composable {
        TextLinkStyle(
            text = "This is a link",
            arrowEnabled = false,
        )
    }
}
