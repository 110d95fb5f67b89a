/*
 * Takes bits from values: fixed-width numbers, nested encodables, offset bit masks and single
 * flags.
 */
package de.elnonix.consent.tcf

interface TCEncoder {
    fun encode(value: Int, length: Int)
    fun encode(value: Long, length: Int)

    fun <Value : TCEncodable> encode(value: Value)
    fun <Offset> encode(offsetsInBitMask: Set<Offset>, length: Int) where Offset : BitMaskOffset
    fun encode(value: Boolean)
}
