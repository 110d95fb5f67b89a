/*
 * Writes the info content query's single variable, productID, as JSON; reading variables back is
 * not supported, and fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.InfoContentQuery

object InfoContentQuery_VariablesAdapter : Adapter<InfoContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoContentQuery
      {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits a bare name/value pair, so the caller must open and close the surrounding variables
   * object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InfoContentQuery
  ) {
    // The property productID is sent under the key "productID".
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
