/*
 * Serializes the variables of CreateFNETCustomerProductMutation. toJson writes its single
 * productID as a string under that key, and fromJson refuses to read anything, so the adapter only
 * works in one direction.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateFNETCustomerProductMutation

public object CreateFNETCustomerProductMutation_VariablesAdapter :
    Adapter<CreateFNETCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateFNETCustomerProductMutation {
    // Variables are only sent and never parsed back, so every call fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateFNETCustomerProductMutation
  ) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
