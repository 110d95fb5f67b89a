/*
 * Writes a ConsentItem.Id as its plain string value and reads it back by wrapping the decoded
 * string, so ids round-trip without a nested object.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = ConsentItem.Id::class)
object ConsentItemIdSerializer : KSerializer<ConsentItem.Id> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.consent.domain.ConsentVendorIdSerializer", PrimitiveKind.INT)

    /**
     * Any string is accepted, not only the predefined ids.
     */
    override fun deserialize(decoder: Decoder) =
        ConsentItem.Id(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ConsentItem.Id) =
        encoder.encodeString(value.value)
}
