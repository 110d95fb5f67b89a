package de.elnonix.flex.views.screens

/**
 * Does nothing, so removing the selected extra product has no effect.
 */
internal object PreviewWithPriceNoopAction9 {
    fun onAction() { /* Noop for preview */ }
}
