/*
 * Converts Salutation values to and from their JSON string. Reading resolves the text through
 * Salutation.safeValueOf, and writing emits rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.Salutation

/**
Adapter for [Salutation]
 */
public object Salutation_ResponseAdapter : Adapter<Salutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Salutation {
    // If the reader returns null, the !! throws NullPointerException here, so safeValueOf always
    // receives a non-null argument.
    val rawValue = reader.nextString()!!
    return Salutation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Salutation,
  ) {
    writer.value(value.rawValue)
  }
}
