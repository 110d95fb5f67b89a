/*
 * Writes the variables of FNETInvoiceQuery as JSON: customerProductID and then name, both as
 * strings. Reading is not supported, because fromJson always throws IllegalStateException, so this
 * adapter works only in the writing direction.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETInvoiceQuery

public object FNETInvoiceQuery_VariablesAdapter : Adapter<FNETInvoiceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FNETInvoiceQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FNETInvoiceQuery,
  ) {
    // StringAdapter has no null handling, so both variables are written as plain JSON strings.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
