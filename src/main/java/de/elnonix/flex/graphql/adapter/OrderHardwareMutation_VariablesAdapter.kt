/*
 * Serializes the hardware-order mutation's single hardwareID variable as one string entry. toJson
 * writes only the name and value, so the caller opens and closes the enclosing object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderHardwareMutation

public object OrderHardwareMutation_VariablesAdapter : Adapter<OrderHardwareMutation> {
  /**
   * Reading variables back is not supported, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderHardwareMutation) {
    writer.name("hardwareID")
    StringAdapter.toJson(writer, customScalarAdapters, value.hardwareID)
  }
}
