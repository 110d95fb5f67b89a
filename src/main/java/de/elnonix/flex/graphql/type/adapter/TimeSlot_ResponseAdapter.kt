/*
 * Converts TimeSlot values to and from a JSON string. Reading looks the value up with
 * TimeSlot.safeValueOf, and writing outputs the value's rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.TimeSlot

/**
Adapter for [TimeSlot]
 */
public object TimeSlot_ResponseAdapter : Adapter<TimeSlot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeSlot {
    // The !! rejects a null from nextString with NullPointerException, so safeValueOf never
    // receives null.
    val rawValue = reader.nextString()!!
    return TimeSlot.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeSlot,
  ) {
    writer.value(value.rawValue)
  }
}
