/*
 * Any value that can write itself, field by field, into a TCEncoder.
 */
package de.elnonix.consent.tcf

fun interface TCEncodable {
    fun encode(encoder: TCEncoder)
}
