/*
 * Builds a second sample of the mail change content that carries a message string, and wraps it in
 * a themed Surface through lambda6.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun invokeLambda6() {
    // The arguments match invokeLambda4 except the third, which holds a message here instead of
    // null.
    ChangeMailScreenContent(
        "testmail@mail.example",
        "testmail@mail.example",
        "Unexpected error of some kind",
        false,
        false,
        false,
        {},
        {},
        {},
        {}
    )
}

@Composable
internal fun invokeLambda7() {
    Surface(color = MaterialTheme.colors.surface) {
        ComposableSingletonsChangeMailScreenKt.lambda6()
    }
}
