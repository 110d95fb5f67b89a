/*
 * Supplies dimensions and shapes to Compose content through static composition locals, defaulting
 * to the no-argument constructors. It also fixes the default content color and alpha for
 * everything that AppThemeSetup wraps.
 */
package de.elnonix.flex.compose.theme

import android.annotation.SuppressLint
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
val LocalAppDimens = staticCompositionLocalOf { Dimensions() }

@SuppressLint("ComposeCompositionLocalUsage")
val LocalAppShapes = staticCompositionLocalOf { Shapes() }

@Composable
fun AppThemeSetup(
    dimensions: Dimensions = Dimensions(),
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit
) {
    // The content color is read from the enclosing MaterialTheme's onSurface at this point, and an
    // alpha of 1.0 draws content fully opaque.
    CompositionLocalProvider(
        LocalAppDimens provides dimensions,
        LocalAppShapes provides shapes,
        LocalContentColor provides MaterialTheme.colors.onSurface,
        LocalContentAlpha provides 1.0f,
    ) {
        content()
    }
}
