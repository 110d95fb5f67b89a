/*
 * Serializes the variables of a FAQQuery instance into the JSON sent with the request; reading
 * variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elnonix.flex.graphql.FAQQuery

/**
 * Variables mapping code for FAQQuery
 */
object FAQQuery_VariablesAdapter: Adapter<FAQQuery> {
  /**
   * Variables are only written here, so any attempt to read one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FAQQuery  {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FAQQuery) {
    // The sent name "productIDs" must match the
    // query's variable name.
    writer.name("productIDs")
    // The list is written as a JSON array of strings, one element per product ID in list order.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)
  }
}
