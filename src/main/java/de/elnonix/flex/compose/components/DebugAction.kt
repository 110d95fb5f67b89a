package de.elnonix.flex.compose.components

/**
 * Sealed interface for debugging actions
 */
sealed interface DebugAction
