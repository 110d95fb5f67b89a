package de.elnonix.flex.views.screens

/**
 * Does nothing, so a next-step action in the preview has no effect.
 */
internal object PreviewWithPriceNoopAction2 {
    fun onAction() { /* Noop for preview */ }
}
