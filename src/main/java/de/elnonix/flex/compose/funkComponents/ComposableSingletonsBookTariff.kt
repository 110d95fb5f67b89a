/*
 * Renders BookTariff with fixed arguments inside a Column, then puts that Column on a Surface
 * coloured with the theme's background.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsBookTariff {
    val bookTariffLambda1: @Composable () -> Unit = {
        Column {
            // All flags are false and every callback is empty, so this shows one fixed state that
            // user input cannot change.
            BookTariff(Modifier, "Weiter mit", false, false, {}, {}, {}, false)
        }
    }

    /**
     * Passes bookTariffLambda1 as the Surface content, so the background sits behind the whole
     * Column.
     */
    val bookTariffLambda2: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.background, content = bookTariffLambda1)
    }
}
