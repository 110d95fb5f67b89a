/*
 * Holds two integers, field and value, as one value object with equality.
 */
package de.elnonix.consent

data class Delay(val field: Int, val value: Int)
