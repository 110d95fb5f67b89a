/*
 * Writes the variables of FNETTariffsForObservationQuery as JSON. The adapter works in one
 * direction only, and reading variables back is rejected with an exception.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETTariffsForObservationQuery

public object FNETTariffsForObservationQuery_VariablesAdapter :
    Adapter<FNETTariffsForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FNETTariffsForObservationQuery {
    // Variables only go from the query into the request, so any attempt to parse them fails at
    // once with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FNETTariffsForObservationQuery,
  ) {
    writer.name("customerProductID")
    // customerProductID is written as a JSON string under the same name.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
