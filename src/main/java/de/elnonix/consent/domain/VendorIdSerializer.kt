/*
 * Encodes a Vendor.Id as its plain integer for kotlinx.serialization, matching the int-only form
 * VendorIdParceler uses for parcels.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.Vendor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Vendor.Id::class)
internal object VendorIdSerializer : KSerializer<Vendor.Id> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("de.elnonix.consent.domain.VendorIdSerializer", PrimitiveKind.INT)
    /**
     * Wraps the decoded int directly; unlike PurposeSerializer, it does not look the value up in a
     * fixed set.
     */
    override fun deserialize(decoder: Decoder): Vendor.Id = Vendor.Id(decoder.decodeInt())
    override fun serialize(encoder: Encoder, value: Vendor.Id) = encoder.encodeInt(value.value)
}
