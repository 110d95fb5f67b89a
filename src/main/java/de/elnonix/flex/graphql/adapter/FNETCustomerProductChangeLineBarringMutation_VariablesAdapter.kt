/*
 * Writes the two variables of the line-barring mutation into the request JSON: the customer
 * product ID as a string and the isEnabled flag as a boolean. Reading them back throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETCustomerProductChangeLineBarringMutation

/**
 * Variables mapping code for FNETCustomerProductChangeLineBarringMutation
 */
object FNETCustomerProductChangeLineBarringMutation_VariablesAdapter: Adapter<FNETCustomerProductChangeLineBarringMutation> {
  /**
   * Variables flow only from the app to the server, so reading this type from JSON is rejected
   * with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductChangeLineBarringMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Maps the properties customerProductID and isEnabled to "customerProductID" and "isEnabled". Both
   * names must match the mutation's declared variables exactly.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductChangeLineBarringMutation) {
    // Variables form a JSON object, so the order of the two keys only affects layout. The server
    // matches each variable by its name.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
  }
}
