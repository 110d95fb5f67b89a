/*
 * Converts EECCContextType values to and from a bare JSON string. Reading resolves the string
 * through EECCContextType.safeValueOf, and writing emits the value's rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.EECCContextType

/**
Adapter for [EECCContextType]
 */
public object EECCContextType_ResponseAdapter : Adapter<EECCContextType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EECCContextType {
    // A null result from nextString fails at the !! with NullPointerException before any lookup
    // takes place.
    val rawValue = reader.nextString()!!
    return EECCContextType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EECCContextType,
  ) {
    writer.value(value.rawValue)
  }
}
