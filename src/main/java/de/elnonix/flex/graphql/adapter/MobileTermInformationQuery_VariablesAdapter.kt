/*
 * Serializes the variables of MobileTermInformationQuery into an object the caller has already
 * opened. toJson writes customerProductID as a single named string field. Reading variables back
 * is not supported, so fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileTermInformationQuery

object MobileTermInformationQuery_VariablesAdapter : Adapter<MobileTermInformationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTermInformationQuery  = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTermInformationQuery) {
    // This name must match the variable name the query declares, because the server binds the
    // value by this key.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
