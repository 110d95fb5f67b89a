/*
 * Holds shared regular expressions for text and amount checks.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object RegEx {
    /**
     * Matches any character that is not a letter, number, punctuation or separator.
     */
    val disallowedCharacters = Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]")

    /**
     * Digits, a dot, then exactly two decimals, such as "12.50".
     */
    private val AMOUNT_PATTERN = Regex("^([0-9]+[.][0-9]{2})\$")

    private val URL_HOST_PATTERN = Regex("^(?:[^:\\n]+://)?([^:#/\\n]*)")
}
