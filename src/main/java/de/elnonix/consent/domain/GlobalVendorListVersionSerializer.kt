/*
 * Writes a GlobalVendorList.Version as a bare integer instead of an object, and reads one back by
 * wrapping the decoded int.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.GlobalVendorList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = GlobalVendorList.Version::class)
object GlobalVendorListVersionSerializer : KSerializer<GlobalVendorList.Version> {
    /**
     * Declared as a primitive INT so JSON holds a plain number, with this serializer's class name
     * as the serial name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            GlobalVendorListVersionSerializer::class.java.canonicalName,
            PrimitiveKind.INT,
        )

    /**
     * For example, a version holding 3 is written as 3 and read back as Version(3).
     */
    override fun deserialize(decoder: Decoder): GlobalVendorList.Version =
        GlobalVendorList.Version(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: GlobalVendorList.Version) {
        encoder.encodeInt(value.value)
    }
}
