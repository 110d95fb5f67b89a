/*
 * Serializes the teaser content query's only variable, productID, as a string entry. fromJson
 * throws IllegalStateException, because this adapter only writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TeaserContentQuery

internal object TeaserContentQuery_VariablesAdapter : Adapter<TeaserContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : TeaserContentQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Writes a bare name-value pair, so the caller must already have opened the enclosing JSON
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserContentQuery) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
