/*
 * Writes the variables of MobileSIMPukQuery as JSON and supports that direction only.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileSIMPukQuery

@Suppress("UNUSED_PARAMETER", "FunctionName")
object MobileSIMPukQuery_VariablesAdapter: Adapter<MobileSIMPukQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileSIMPukQuery {
    // Reading variables back is not supported, so this always throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileSIMPukQuery) {
    // Only the name and value are written here; the caller must already have opened the enclosing
    // JSON object.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
