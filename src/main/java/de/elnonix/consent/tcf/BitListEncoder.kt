/*
 * Turns a TCEncodable value into a flat list of bits. encode creates a fresh Encoder, lets the
 * value write itself into it and returns the collected bits. Every Encoder call appends to the
 * same list in call order, so the order of calls inside a value's encode sets the bit layout.
 */
package de.elnonix.consent.tcf

class BitListEncoder {
    fun <Value> encode(value: Value): List<Boolean> where Value : TCEncodable {
        val encoder = Encoder()
        value.encode(encoder)
        return encoder.bits
    }

    class Encoder : TCEncoder {
        private val mutableBits = mutableListOf<Boolean>()
        val bits: List<Boolean> get() = mutableBits

        /**
         * Writes the low length bits of value and drops the higher ones. For example, 5 with
         * length 4 gives false, true, false, true.
         */
        override fun encode(value: Int, length: Int) {
            val list = mutableListOf<Boolean>()

            for (i in 0..<length) {
                val filter = 1 shl i
                val bit = (filter and value) != 0
                list.add(bit)
            }

            // bits were collected least significant first, the output is most significant first
            mutableBits.addAll(list.reversed())
        }

        override fun encode(value: Long, length: Int) {
            val list = mutableListOf<Boolean>()

            for (i in 0..<length) {
                val filter = 1L shl i
                val bit = (filter and value) != 0L
                list.add(bit)
            }

            mutableBits.addAll(list.reversed())
        }

        /**
         * The nested value writes into this same encoder, so its bits land inline at the current
         * position.
         */
        override fun <Value> encode(value: Value) where Value : TCEncodable {
            value.encode(this)
        }

        /**
         * Writes a mask of length bits with true at each offset, where offset 0 is the first bit
         * written. The count check limits only how many offsets there are, and an offset at or
         * past length throws at the list index.
         */
        override fun <Offset> encode(offsetsInBitMask: Set<Offset>, length: Int) where Offset : BitMaskOffset {
            if (offsetsInBitMask.count() > length) {
                throw Exception("BitMask out of bounds")
            }

            val list = mutableListOf<Boolean>()

            for (i in 0..<length) {
                list.add(false)
            }

            for (offset in offsetsInBitMask) {
                list[offset.offset] = true
            }

            mutableBits.addAll(list)
        }

        override fun encode(value: Boolean) {
            mutableBits.add(value)
        }
    }
}
