/*
 * Writes this mutation's variables as JSON, emitting only the customerProductID string, and
 * refuses to read variables back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TerminateFNETCustomerProductMutation

object TerminateFNETCustomerProductMutation_VariablesAdapter :
    Adapter<TerminateFNETCustomerProductMutation> {
  /**
   * Always throws, because this adapter is only used to serialize outgoing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TerminateFNETCustomerProductMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TerminateFNETCustomerProductMutation
  ) {
    // No beginObject call here, so the caller must already have opened the variables object.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
