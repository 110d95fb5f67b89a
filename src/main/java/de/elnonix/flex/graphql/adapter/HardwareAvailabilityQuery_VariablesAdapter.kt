/*
 * Writes the one variable of HardwareAvailabilityQuery into a JSON writer. The adapter is
 * output-only: fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareAvailabilityQuery

object HardwareAvailabilityQuery_VariablesAdapter : Adapter<HardwareAvailabilityQuery> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HardwareAvailabilityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HardwareAvailabilityQuery
  ) {
    // No beginObject call is made here, so the writer must already be inside the variables object.
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.productServiceID)
  }
}
