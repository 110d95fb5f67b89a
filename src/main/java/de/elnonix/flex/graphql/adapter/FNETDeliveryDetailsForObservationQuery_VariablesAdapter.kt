/*
 * Writes the customerProductID variable of FNETDeliveryDetailsForObservationQuery as the only
 * entry in a JSON object the caller has already opened.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.FNETDeliveryDetailsForObservationQuery

object FNETDeliveryDetailsForObservationQuery_VariablesAdapter :
    Adapter<FNETDeliveryDetailsForObservationQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDeliveryDetailsForObservationQuery {
      // Parsing variables is unsupported, so fromJson throws IllegalStateException on every call.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDeliveryDetailsForObservationQuery
    ) {
      writer.name("customerProductID")
      // The value is passed to StringAdapter as a non-null string, so the key is written on each
      // call.
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
