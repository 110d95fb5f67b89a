/*
 * Writes the remove-customer-product mutation's variable customerProductID as a named JSON string
 * into an object the caller has already opened. fromJson is not supported and always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.RemoveCustomerProductMutation

object RemoveCustomerProductMutation_VariablesAdapter : Adapter<RemoveCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCustomerProductMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveCustomerProductMutation,
  ) {
    // writer.name only emits the key, so the caller must call beginObject before this adapter and
    // endObject after it.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
