/*
 * Serializes the mobile terminate mutation's variables as a single customerProductID string entry.
 * Deserializing is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TerminateMobileCustomerProductMutation

object TerminateMobileCustomerProductMutation_VariablesAdapter :
    Adapter<TerminateMobileCustomerProductMutation> {
  /**
   * Reading variables back always fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TerminateMobileCustomerProductMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TerminateMobileCustomerProductMutation
  ) {
    // The key uses capital ID. The key is what reaches the
    // request.
    writer.name("customerProductID")
    // StringAdapter takes a non-null String, so customerProductID has to be present on the
    // mutation value.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
