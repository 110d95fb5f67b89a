/*
 * Defines a shared callback that takes an Int index and ignores it.
 */
package de.elnonix.flex.compose.funkComponents

val CustomSwitchesValueChanged = { index: Int -> }
