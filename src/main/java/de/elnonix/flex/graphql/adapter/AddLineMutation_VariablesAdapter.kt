/*
 * Serializes the two string variables of AddLineMutation as name/value pairs for the request,
 * customerProductID first and lineProductServiceID second; reading variables back is not
 * supported, so fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddLineMutation

object AddLineMutation_VariablesAdapter: Adapter<AddLineMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * No beginObject or endObject is called here, so the caller must already have a JSON object
   * open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLineMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("lineProductServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineProductServiceID)
  }
}
