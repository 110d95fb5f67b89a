/*
 * Provides one shared composable that draws the filled ArrowBack icon, tinted with the current
 * theme's primary colour.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object ComposableSingletonsAppBarKt7 {
    @JvmField
    val backIcon: @Composable() () -> Unit = { ->
        Icon(
            contentDescription = stringResource(R.string.menu_button_description),
            imageVector = Icons.Filled.ArrowBack,
            tint = MaterialTheme.colors.primary
        )
    }
}
