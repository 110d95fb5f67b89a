/*
 * Provides one shared composable that draws the filled Close icon, tinted with the current theme's
 * primary colour.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsAppBarKt11 {
    @JvmField
    val closeIcon: @Composable() () -> Unit = { ->
        Icon(
            contentDescription = stringResource(R.string.menu_button_description),
            imageVector = Icons.Filled.Close,
            tint = MaterialTheme.colors.primary
        )
    }
}
