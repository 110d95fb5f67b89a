/*
 * Writes the variables of FNETTermInformationQuery as JSON. It only works in that direction, and
 * reading variables back always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETTermInformationQuery

public object FNETTermInformationQuery_VariablesAdapter : Adapter<FNETTermInformationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FNETTermInformationQuery {
    // Variables only go into a request and are never parsed from a response, so fromJson fails at
    // once with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FNETTermInformationQuery,
  ) {
    // The JSON name must match the variable declared in the operation.
    writer.name("customerProductID")
    // The value goes out through StringAdapter, so the variable is sent as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
