/*
 * Writes the single customerProductID variable of FNETDataUsageForObservationQuery as a name/value
 * pair into a JSON object the caller has already opened; parsing is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.FNETDataUsageForObservationQuery

object FNETDataUsageForObservationQuery_VariablesAdapter : Adapter<FNETDataUsageForObservationQuery>
    {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDataUsageForObservationQuery {
      // The variables are input only, so parsing them back is rejected with IllegalStateException
      // on every call.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDataUsageForObservationQuery
    ) {
      writer.name("customerProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
