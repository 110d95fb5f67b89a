/*
 * Writes the single customerProductID variable of OrderMobileCustomerProductMutation as one JSON
 * name and string value; reading the variables back is refused.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderMobileCustomerProductMutation

@StabilityInferred(parameters = 0)
public object OrderMobileCustomerProductMutation_VariablesAdapter :
    Adapter<OrderMobileCustomerProductMutation> {
  /**
   * Always throws IllegalStateException, so this adapter can only write variables and never parse
   * them.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderMobileCustomerProductMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderMobileCustomerProductMutation,
  ) {
    // The JSON key uses a capital "ID". The key must match
    // the variable name the mutation declares.
    writer.name("customerProductID")
    // The value goes through StringAdapter, so customerProductID is sent as a plain JSON string
    // inside whatever object the caller already has open.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
