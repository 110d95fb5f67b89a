/*
 * Declares an empty, deprecated interface with no members.
 */
package de.elnonix.flex.compose.tracking

@Deprecated("Deprecated")
interface ScreenTracker {
}
