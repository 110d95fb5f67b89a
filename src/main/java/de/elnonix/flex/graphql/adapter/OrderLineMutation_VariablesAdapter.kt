/*
 * Writes the line-order mutation's lineID variable as one string name/value pair inside an object
 * that the caller opens. This adapter does not support reading variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderLineMutation

public object OrderLineMutation_VariablesAdapter : Adapter<OrderLineMutation> {
  /**
   * Always throws IllegalStateException, so this adapter can only serialize.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderLineMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderLineMutation) {
    writer.name("lineID")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineID)
  }
}
