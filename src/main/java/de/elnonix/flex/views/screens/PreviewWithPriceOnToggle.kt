/*
 * Preview callback for the min-price toggle; it ignores the enabled flag and does nothing.
 */
package de.elnonix.flex.views.screens

internal object PreviewWithPriceOnToggle {
    fun onToggle(@Suppress("UNUSED_PARAMETER") enabled: Boolean) { /* Noop for preview */ }
}
