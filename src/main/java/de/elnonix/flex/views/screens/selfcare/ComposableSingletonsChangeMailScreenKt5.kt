/*
 * Calls ChangeMailScreenContent with fixed sample addresses, a null third argument, false flags
 * and no-op callbacks, so no input triggers anything.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

@Composable
internal fun invokeLambda4() {
    ChangeMailScreenContent(
        "testmail@mail.example",
        "testmail@mail.example",
        null,
        false,
        false,
        false,
        {},
        {},
        {},
        {}
    )
}
