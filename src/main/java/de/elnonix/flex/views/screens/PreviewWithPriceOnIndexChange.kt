/*
 * Preview callback taking an index and a name; it ignores both and does nothing.
 */
package de.elnonix.flex.views.screens

internal object PreviewWithPriceOnIndexChange {
    fun onIndexChange(@Suppress("UNUSED_PARAMETER") index: Int, @Suppress("UNUSED_PARAMETER") name: String) { /* Noop for preview */ }
}
