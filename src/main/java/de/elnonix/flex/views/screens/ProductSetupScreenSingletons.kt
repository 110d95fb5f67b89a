package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Composable lambdas of the product setup screen that capture nothing
@Suppress("All")
object ProductSetupScreenSingletons {

    /**
     * Returns the single instance held by ProductSetupScreenLambda1, so every read yields the same
     * lambda object.
     */
    val `f-lambda-1`: @Composable () -> Unit = ProductSetupScreenLambda1.instance

    /**
     * Takes PaddingValues like a content slot, and hands out the shared ProductSetupScreenLambda2
     * instance instead of a new lambda.
     */
    val `f-lambda-2`: @Composable (PaddingValues) -> Unit = ProductSetupScreenLambda2.instance

    // Loading while the content is already shown
    val `f-lambda-5`: @Composable () -> Unit = {
        showScreenContent(
            null,
            true,
            {},
            true,
        )
    }

    // Loading without shown content
    val `f-lambda-3`: @Composable () -> Unit = {
        showScreenContent(
            error = null,
            isLoading = true,
            reloadProductSetup = {},
            false,
        )
    }

    // Error state
    val `f-lambda-4`: @Composable () -> Unit = {
        showScreenContent("Something unexpected happened", false, {}, true)
    }
}
