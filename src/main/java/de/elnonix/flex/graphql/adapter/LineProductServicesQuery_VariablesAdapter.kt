/*
 * Serializes the variables of LineProductServicesQuery: toJson writes one productID string entry,
 * and fromJson always throws IllegalStateException, so this adapter can only write.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.LineProductServicesQuery

object LineProductServicesQuery_VariablesAdapter : Adapter<LineProductServicesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery) {
    // Only the name and value are written here. The caller must already have begun the enclosing
    // JSON object and must close it afterwards.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
