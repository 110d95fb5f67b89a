/*
 * Serializes the variables of OrderFNETCustomerProductMutation into an object the caller has
 * already opened. toJson writes customerProductID as one named string field. Reading variables
 * back is not supported, so fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderFNETCustomerProductMutation

object OrderFNETCustomerProductMutation_VariablesAdapter : Adapter<OrderFNETCustomerProductMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFNETCustomerProductMutation  = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFNETCustomerProductMutation) {
    writer.name("customerProductID")
    // The value is written as a JSON string under the customerProductID key.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
