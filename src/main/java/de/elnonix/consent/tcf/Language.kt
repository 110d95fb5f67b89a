/*
 * Writes each character as its 0-based alphabet index in 6 bits, so "de" becomes 3, then 4.
 */
package de.elnonix.consent.tcf

data class Language(val value: String) : TCEncodable {
    companion object {
        val german = Language("de")
        private val characters = "abcdefghijklmnopqrstuvwxyz".toCharArray()
    }

    override fun encode(encoder: TCEncoder) {
        for (char in value) {
            encoder.encode(characters.indexOf(char), 6)
        }
    }
}
