/*
 * Reads and writes the AppointmentTimeSlot enum as a bare JSON string, using rawValue on the way
 * out.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.AppointmentTimeSlot

object AppointmentTimeSlot_ResponseAdapter : Adapter<AppointmentTimeSlot> {
  /**
   * safeValueOf decides which constant a string maps to, and a JSON null makes the !! throw a
   * NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentTimeSlot =
      AppointmentTimeSlot.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppointmentTimeSlot,
  ) {
    writer.value(value.rawValue)
  }
}
