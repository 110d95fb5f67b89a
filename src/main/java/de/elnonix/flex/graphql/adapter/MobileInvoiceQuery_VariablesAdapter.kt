/*
 * Writes the MobileInvoiceQuery variables as the body of a JSON object: first customerProductID,
 * then name, both as strings.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileInvoiceQuery

public object MobileInvoiceQuery_VariablesAdapter : Adapter<MobileInvoiceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoiceQuery {
    // This adapter only serializes variables, so every attempt to read them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoiceQuery) {
    // The key is customerProductID; it must match the declared
    // variable name.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    // name is written second under its own key, using the same string adapter as
    // customerProductID.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
