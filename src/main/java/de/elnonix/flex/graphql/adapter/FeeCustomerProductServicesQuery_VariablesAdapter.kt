/*
 * Writes the variables of FeeCustomerProductServicesQuery as JSON; the only entry is the
 * customerProductID string.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.FeeCustomerProductServicesQuery

object FeeCustomerProductServicesQuery_VariablesAdapter :
    Adapter<FeeCustomerProductServicesQuery> {
  /**
   * Variables travel only from client to server, so reading them is rejected with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeeCustomerProductServicesQuery  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeeCustomerProductServicesQuery
  ) {
    // The JSON key "customerProductID" must match the operation's variable name.
    writer.name("customerProductID")
    // StringAdapter writes the value as a JSON string immediately after the name emitted above.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
