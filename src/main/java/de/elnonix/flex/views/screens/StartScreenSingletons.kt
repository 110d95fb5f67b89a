package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

// Composable lambdas of the start screen that capture nothing
@Suppress("All")
object StartScreenSingletons {

    /**
     * Passes null data, four no-op callbacks and -1 as the last argument.
     */
    val `f-lambda-1`: @Composable () -> Unit = {
        invokeStartScreenContent(null, {}, {}, {}, {}, -1)
    }
}
