/*
 * Serializes the product ID and new label variables of UpdateCustomerProductLabelMutation into
 * JSON; parsing them back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation

@StabilityInferred(parameters = 0)
object UpdateCustomerProductLabelMutation_VariablesAdapter : Adapter<UpdateCustomerProductLabelMutation> {
  /**
   * Any call throws IllegalStateException, because this adapter handles only the outgoing
   * direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCustomerProductLabelMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCustomerProductLabelMutation
  ) {
    // Emits name/value pairs only, so the caller must have the enclosing JSON object open first.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
