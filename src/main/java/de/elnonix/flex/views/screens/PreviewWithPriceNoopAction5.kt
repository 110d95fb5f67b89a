package de.elnonix.flex.views.screens

/**
 * Does nothing, so setting the extra choice in the preview has no effect.
 */
internal object PreviewWithPriceNoopAction5 {
    fun onAction() { /* Noop for preview */ }
}
