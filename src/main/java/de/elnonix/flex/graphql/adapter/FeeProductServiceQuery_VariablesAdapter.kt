/*
 * Writes the variables of FeeProductServiceQuery as JSON, a single productServiceID string entry.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.FeeProductServiceQuery

object FeeProductServiceQuery_VariablesAdapter : Adapter<FeeProductServiceQuery> {
  /**
   * Variables are never read back; calling fromJson always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeeProductServiceQuery  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeeProductServiceQuery
  ) {
    // The name is written first, and StringAdapter then emits the value as a JSON string.
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
  }
}
