/*
 * Writes the single variable of FNETInvoicesQuery, customerProductID, as a JSON string. fromJson
 * always throws IllegalStateException, so this adapter supports only the writing direction.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETInvoicesQuery

public object FNETInvoicesQuery_VariablesAdapter : Adapter<FNETInvoicesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FNETInvoicesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FNETInvoicesQuery,
  ) {
    // Written as a plain string without any null handling.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
