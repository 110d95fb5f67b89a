/*
 * Holds a shared empty composable with a RowScope receiver for row-scoped slots.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAppBarKt8 {
    @JvmField
    val thatis: @Composable() RowScope.() -> Unit = { }
}
