package de.elnonix.flex.views.screens

/**
 * Takes no arguments and does nothing, so it fits any no-argument callback slot.
 */
internal object PreviewNoopAction9 {
    fun onAction() { /* Noop for preview */ }
}
