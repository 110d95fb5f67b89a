/*
 * Holds a shared empty composable with a RowScope receiver, so it fits row-scoped slots.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAppBarKt12 {
    @JvmField
    val thatis: @Composable() RowScope.() -> Unit = { }
}
