/*
 * Declares a private object with no members, visible only inside this file.
 */
package de.elnonix.flex.compose.components

private object Constants {
}
