/*
 * Serialises the single customerProductID variable of MobileDataUsageForObservationQuery as one
 * string field; the adapter only writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileDataUsageForObservationQuery

object MobileDataUsageForObservationQuery_VariablesAdapter : Adapter<MobileDataUsageForObservationQuery> {
  /**
   * Parsing variables is not supported, so fromJson throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDataUsageForObservationQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDataUsageForObservationQuery) {
    // The key spells "ID" in capitals. It must match
    // the query's variable name.
    writer.name("customerProductID")
    // StringAdapter takes a non-null String, so the value is always written as a JSON string,
    // never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
