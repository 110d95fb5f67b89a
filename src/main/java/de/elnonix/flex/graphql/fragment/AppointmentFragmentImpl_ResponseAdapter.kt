/*
 * Converts AppointmentFragment to and from the JSON of a GraphQL response. fromJson walks the
 * object's keys, stores each known field in a nullable local and builds the data class once the
 * loop ends. toJson writes the same eight fields in a fixed order. The timeSlot value is delegated
 * to AppointmentTimeSlot_ResponseAdapter, and strings and booleans use the library's built-in
 * adapters.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.graphql.type.adapter.AppointmentTimeSlot_ResponseAdapter

object AppointmentFragmentImpl_ResponseAdapter {
  object AppointmentFragment : Adapter<de.elnonix.flex.graphql.fragment.AppointmentFragment> {
    /**
     * Each name's index is the branch number used in fromJson, so reordering this list requires
     * renumbering the when branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "productServiceId",
      "booked",
      "ends",
      "confirmed",
      "date",
      "timeSlot"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.AppointmentFragment {
      var __typename: String? = null
      var id: String? = null
      var productServiceId: String? = null
      var booked: String? = null
      var ends: String? = null
      var confirmed: Boolean? = null
      var date: String? = null
      var timeSlot: AppointmentTimeSlot? = null
      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES; for example, a "date"
        // key yields 6 and is read by branch 6. Any result outside 0..7 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> confirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> timeSlot = AppointmentTimeSlot_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted with !!, so a response lacking any of them throws
      // NullPointerException here; ends and confirmed stay null when absent or null.
      return de.elnonix.flex.graphql.fragment.AppointmentFragment(__typename!!, id!!, productServiceId!!, booked!!, ends, confirmed,
          date!!, timeSlot!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.AppointmentFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order; a null ends or confirmed is written as JSON
      // null, not omitted.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      writer.name("booked")
      StringAdapter.toJson(writer, customScalarAdapters, value.booked)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("confirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.confirmed)
      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("timeSlot")
      AppointmentTimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeSlot)
    }
  }
}
