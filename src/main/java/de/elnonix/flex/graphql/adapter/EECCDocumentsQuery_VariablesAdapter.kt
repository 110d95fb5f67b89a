/*
 * Serializes the three variables of EECCDocumentsQuery, delegating context to
 * EECCContextType_ResponseAdapter, customerProductID to the string adapter and productServiceIDs
 * to a list of strings; parsing variables is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.type.adapter.EECCContextType_ResponseAdapter

public object EECCDocumentsQuery_VariablesAdapter : Adapter<EECCDocumentsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EECCDocumentsQuery {
    // Variables are only sent, never received, so this path always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EECCDocumentsQuery,
  ) {
    // Three variables are written into the caller's open object in a fixed order. Each key keeps
    // its GraphQL spelling, e.g. "productServiceIDs".
    writer.name("context")
    EECCContextType_ResponseAdapter.toJson(writer, customScalarAdapters, value.context)
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("productServiceIDs")
    // list() writes a JSON array with one string per entry; an empty list produces an empty array
    // rather than omitting the key.
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.productServiceIDs)
  }
}
