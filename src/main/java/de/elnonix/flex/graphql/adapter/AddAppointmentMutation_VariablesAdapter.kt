/*
 * Writes the four variables of AddAppointmentMutation as name/value pairs in a fixed order.
 * customerProductID, productServiceID and date go through StringAdapter, and timeSlot goes through
 * AppointmentTimeSlot_ResponseAdapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.type.adapter.AppointmentTimeSlot_ResponseAdapter

internal object AddAppointmentMutation_VariablesAdapter : Adapter<AddAppointmentMutation> {
  /**
   * Reading variables back is not supported; error throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentMutation {
    error("Input type used in output position")
  }

  /**
   * Emits only the pairs and opens no JSON object, so the writer must already be inside one.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAppointmentMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    // timeSlot is the one field that is not handled by StringAdapter.
    writer.name("timeSlot")
    AppointmentTimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeSlot)
  }
}
