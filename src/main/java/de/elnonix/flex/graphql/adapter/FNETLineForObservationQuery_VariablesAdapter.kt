/*
 * Serializes the variables of FNETLineForObservationQuery to JSON by writing its single
 * customerProductID field as a string, and refuses to read variables back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETLineForObservationQuery

object FNETLineForObservationQuery_VariablesAdapter : Adapter<FNETLineForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETLineForObservationQuery {
    // Parsing is rejected outright: every call throws IllegalStateException, so this adapter can
    // only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FNETLineForObservationQuery,
  ) {
    // The name is written first so the writer pairs it with the string value that follows as one
    // member of the object.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
