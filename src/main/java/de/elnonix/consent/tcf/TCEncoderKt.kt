/*
 * Runs a TCEncodable through BitListEncoder and returns the bits either as a "0"/"1" string or
 * packed into bytes. The bytes are then Base64-encoded in URL-safe form, without padding or line
 * breaks.
 */
@file:JvmName("TCEncoderKt")

package de.elnonix.consent.tcf

import android.util.Base64

fun TCEncodable.toBinaryString(): String {
    // An empty separator yields a plain bit string such as "10…".
    return this.toBooleanList().joinToString(separator = "") { bool -> if (bool) "1" else "0" }
}

fun TCEncodable.toBooleanList(): List<Boolean> {
    return BitListEncoder().encode(this)
}

private fun TCEncodable.toByteArray(): ByteArray {
    return this.toBooleanList().toByteArray()
}

private fun List<Boolean>.toByteArray(): ByteArray {
    // Pads with false up to a multiple of 8. For example, 13 bits need (8 - 5) % 8 = 3 more, and
    // 16 bits need 0 because of the outer modulo.
    val missingBits = (8 - size % 8) % 8
    val filledList = if (missingBits > 0) {
        val missingValues = MutableList(missingBits) { false }
        this + missingValues
    } else this

    // each chunk holds the most significant bit first
    return filledList.chunked(8).map { list ->
        list.reversed().foldIndexed(0) { index, current, boolean ->
            current or (if (boolean) 1 shl index else 0)
        }.toByte()
    }.toByteArray()
}

fun TCEncodable.toTCString(): String {
    return Base64.encodeToString(toByteArray(), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
}
