/*
 * Encodes a Purpose as its plain integer value for kotlinx.serialization and maps the integer back
 * when decoding.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Purpose

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Purpose::class)
internal object PurposeSerializer : KSerializer<Purpose> {
    /**
     * An INT primitive kind makes a Purpose appear as a bare number, for example 1 in JSON.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.consent.domain.PurposeSerializer", PrimitiveKind.INT)
    /**
     * Returns the first Purpose whose value equals the decoded int; first() throws
     * NoSuchElementException for an id with no matching constant.
     */
    override fun deserialize(decoder: Decoder): Purpose = decoder.decodeInt().let { id -> Purpose.values().first { it.value == id } }
    override fun serialize(encoder: Encoder, value: Purpose) = encoder.encodeInt(value.value)
}
