/*
 * Converts java.util.Date to and from a string with milliseconds and a numeric zone offset, so
 * Date fields can store readable timestamps.
 */
package de.elnonix.consent.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Date::class)
object DateSerializer : KSerializer<Date> {
    /**
     * The Z pattern letter writes offsets such as +0100, and Locale.US fixes the symbols used when
     * formatting and parsing.
     */
    private val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(DateSerializer::class.java.canonicalName, PrimitiveKind.STRING)

    /**
     * Every Z in the input is replaced by GMT before parsing, so a value such as
     * 2020-01-01T00:00:00.000Z becomes ...000GMT, a zone that SimpleDateFormat can parse.
     */
    override fun deserialize(decoder: Decoder): Date =
        df.parse(decoder.decodeString().replace("Z", "GMT"))!!

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(df.format(value))
    }
}
