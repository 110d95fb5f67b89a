/*
 * Serializes the single variable of FreeICCIDQuery. Reading is never supported, since fromJson
 * always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FreeICCIDQuery

object FreeICCIDQuery_VariablesAdapter : Adapter<FreeICCIDQuery> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FreeICCIDQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FreeICCIDQuery
  ) {
    // Only a name and a value are written, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("simProductServiceID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.simProductServiceID)
  }
}
