/*
 * Writes the four variables of a MobileCustomerProductQuery as JSON name-value pairs, one string
 * and three booleans, in a fixed order. Reading variables back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileCustomerProductQuery

object MobileCustomerProductQuery_VariablesAdapter : Adapter<MobileCustomerProductQuery> {
  /**
   * Variables only travel from client to server, so any attempt to parse them throws
   * IllegalStateException instead of building a query.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductQuery) {
    // Each name must be written before its value, because the writer pairs them in that order.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("includeDelivery")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDelivery)

    writer.name("includeTracking")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTracking)

    writer.name("includeDataUsage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeDataUsage)
  }
}
