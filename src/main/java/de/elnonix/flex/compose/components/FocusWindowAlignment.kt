/*
 * Two alignment choices, Top and Center, with no other data attached.
 */
package de.elnonix.flex.compose.components

enum class FocusWindowAlignment {
    Top,
    Center
}
