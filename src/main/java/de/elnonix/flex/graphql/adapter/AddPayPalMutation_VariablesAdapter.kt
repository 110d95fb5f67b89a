/*
 * Serializes the four string variables of AddPayPalMutation for the request, writing name/value
 * pairs into an object the caller has opened; fromJson always throws, because variables are only
 * ever written.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddPayPalMutation

object AddPayPalMutation_VariablesAdapter: Adapter<AddPayPalMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPayPalMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The pairs go out in a fixed order: customerProductID, productServiceId, successURL, cancelURL.
   * The key spellings, including the differing ID and Id casing, are sent exactly as written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPayPalMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("productServiceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)

    writer.name("successURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.successURL)

    writer.name("cancelURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.cancelURL)
  }
}
