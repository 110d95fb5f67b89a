/*
 * Supplies the debug screen's title text and its back and share icons as stored composable
 * lambdas.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

internal object DebugScreenLambdas {
    /**
     * The title is a fixed literal, not a string resource, so it is never translated.
     */
    val debugTitleLambda: @Composable (() -> Unit) =
        { Text(text = "Debug") }

    /**
     * The null description makes accessibility services treat the icon as decorative, and
     * onPrimary tinting suits a primary-colored bar.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * Tinted onSurface, unlike the back icon, so it suits surface-colored backgrounds.
     */
    val shareIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
