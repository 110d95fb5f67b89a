/*
 * Holds one shared composable lambda that draws nothing when it is invoked.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

object ComposableSingletonsAppBarKt1 {
    @JvmField
    val thisis: @Composable() () -> Unit = { }
}
