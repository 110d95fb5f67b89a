package de.elnonix.flex.compose.components

/**
 * Debugging actions; each carries the text its menu entry shows
 */
interface DebugAction {
    val text: String
}
