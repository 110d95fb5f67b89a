/*
 * Writes the variables of FNETPaymentMethodsForObservationQuery as JSON, emitting only
 * customerProductID as a string; reading variables is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FNETPaymentMethodsForObservationQuery

object FNETPaymentMethodsForObservationQuery_VariablesAdapter : Adapter<FNETPaymentMethodsForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETPaymentMethodsForObservationQuery {
    // Reading is refused with IllegalStateException, so this adapter cannot be used to parse a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FNETPaymentMethodsForObservationQuery,
  ) {
    // Only customerProductID is written; any further variable would need its own name and value
    // pair after this one.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
