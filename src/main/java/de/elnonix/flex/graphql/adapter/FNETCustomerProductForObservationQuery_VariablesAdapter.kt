/*
 * Writes the single variable of FNETCustomerProductForObservationQuery, the customer product ID,
 * as a JSON string into the request. Reading variables back throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETCustomerProductForObservationQuery

/**
 * Variables mapping code for FNETCustomerProductForObservationQuery
 */
object FNETCustomerProductForObservationQuery_VariablesAdapter: Adapter<FNETCustomerProductForObservationQuery> {
  /**
   * Variables are only written here, so reading this type from JSON is rejected with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductForObservationQuery  {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The property customerProductID is sent as "customerProductID", which must match the query's
   * variable name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductForObservationQuery) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
