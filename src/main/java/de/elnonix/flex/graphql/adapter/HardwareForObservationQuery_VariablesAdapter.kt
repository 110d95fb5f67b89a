/*
 * Writes the customerProductID variable of HardwareForObservationQuery. The adapter only
 * serializes: its fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.HardwareForObservationQuery

object HardwareForObservationQuery_VariablesAdapter : Adapter<HardwareForObservationQuery> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HardwareForObservationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HardwareForObservationQuery
  ) {
    // No object is opened here, so the caller must have begun the enclosing variables object
    // before calling toJson.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)
  }
}
