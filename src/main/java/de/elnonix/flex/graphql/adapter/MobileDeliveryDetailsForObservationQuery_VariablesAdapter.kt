/*
 * Serialises the one variable of MobileDeliveryDetailsForObservationQuery, customerProductID, as a
 * string field, and refuses to parse variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileDeliveryDetailsForObservationQuery

object MobileDeliveryDetailsForObservationQuery_VariablesAdapter : Adapter<MobileDeliveryDetailsForObservationQuery> {
  /**
   * Variables are input only; calling fromJson always throws IllegalStateException with "Input
   * type used in output position".
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileDeliveryDetailsForObservationQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDeliveryDetailsForObservationQuery) {
    // The key "customerProductID" must match the operation's variable.
    writer.name("customerProductID")
    // The value goes through StringAdapter, which accepts only a non-null String, so no JSON null
    // is emitted here.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
