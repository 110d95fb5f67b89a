/*
 * Provides the documentation screen's share icon as a stored composable lambda.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

internal object DocumentationScreenLambdas {

    /**
     * Unlike the debug screen's share icon, this one uses onPrimary, for primary-colored bars.
     */
    val shareIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }
}
