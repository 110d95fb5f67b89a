/*
 * Serializes the observation query's single variable, customerProductID, as a string name/value
 * pair. Reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileCustomerProductForObservationQuery

object MobileCustomerProductForObservationQuery_VariablesAdapter : Adapter<MobileCustomerProductForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductForObservationQuery {
    // This adapter only writes variables, so parsing always throws.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes into an object that the caller has already opened and closes afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductForObservationQuery) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

  }
}
