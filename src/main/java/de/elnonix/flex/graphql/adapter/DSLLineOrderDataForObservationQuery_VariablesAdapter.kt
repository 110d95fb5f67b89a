/*
 * Serializes the single customerProductID variable of DSLLineOrderDataForObservationQuery as a
 * string entry in a JSON object the caller has already opened; reading the variables back is not
 * supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.DSLLineOrderDataForObservationQuery

public object DSLLineOrderDataForObservationQuery_VariablesAdapter :
    Adapter<DSLLineOrderDataForObservationQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineOrderDataForObservationQuery {
    // Variables only travel from client to server, so any attempt to parse them fails with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DSLLineOrderDataForObservationQuery,
  ) {
    // The key keeps the GraphQL spelling "customerProductID".
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
