/*
 * Serializes the variables of CreateMobileCustomerProductMutation. toJson writes only productID as
 * a string, and fromJson always throws, because these variables are written and never read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation

public object CreateMobileCustomerProductMutation_VariablesAdapter :
    Adapter<CreateMobileCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateMobileCustomerProductMutation {
    // Reading variables back is not supported, so any attempt fails immediately with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateMobileCustomerProductMutation
  ) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
