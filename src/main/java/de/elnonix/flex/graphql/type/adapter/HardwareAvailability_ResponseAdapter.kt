/*
 * Converts HardwareAvailability values to and from a plain JSON string. Reading passes the string
 * to HardwareAvailability.safeValueOf, and writing emits the value's rawValue unchanged.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.HardwareAvailability

/**
Adapter for [HardwareAvailability]
 */
public object HardwareAvailability_ResponseAdapter : Adapter<HardwareAvailability> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HardwareAvailability {
    // The !! means a null coming from the reader throws NullPointerException here instead of
    // reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return HardwareAvailability.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HardwareAvailability,
  ) {
    writer.value(value.rawValue)
  }
}
