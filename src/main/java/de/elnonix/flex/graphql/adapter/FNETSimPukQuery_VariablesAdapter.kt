/*
 * Writes the FNETSimPukQuery variables to JSON as the single string customerProductID, and refuses
 * to read them.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETSimPukQuery

object FNETSimPukQuery_VariablesAdapter : Adapter<FNETSimPukQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FNETSimPukQuery {
    // Any attempt to parse variables fails with IllegalStateException, so only toJson is usable.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FNETSimPukQuery,
  ) {
    writer.name("customerProductID")
    // The name is emitted first so the writer records it and this string value as one member of
    // the variables object.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
