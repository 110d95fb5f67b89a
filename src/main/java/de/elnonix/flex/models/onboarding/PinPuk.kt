/*
 * Immutable pair of a PIN and a PUK string, compared by value.
 */
package de.elnonix.flex.models.onboarding

data class PinPuk(val pin: String, val puk: String)
