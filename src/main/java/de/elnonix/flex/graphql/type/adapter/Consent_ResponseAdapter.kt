/*
 * Reads and writes the Consent enum as a bare JSON string, using rawValue on the way out.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.Consent

object Consent_ResponseAdapter : Adapter<Consent> {
  /**
   * safeValueOf decides which constant a string maps to, and a JSON null makes the !! throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consent =
      Consent.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Consent,
  ) {
    writer.value(value.rawValue)
  }
}
