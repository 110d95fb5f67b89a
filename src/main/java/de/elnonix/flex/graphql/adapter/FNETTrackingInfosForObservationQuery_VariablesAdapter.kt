/*
 * Writes the variables of FNETTrackingInfosForObservationQuery as JSON, emitting one string entry
 * keyed customerProductID.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.FNETTrackingInfosForObservationQuery

object FNETTrackingInfosForObservationQuery_VariablesAdapter : Adapter<FNETTrackingInfosForObservationQuery> {
  /**
   * Variables are only sent and never parsed, so any attempt to read them fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETTrackingInfosForObservationQuery  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FNETTrackingInfosForObservationQuery
  ) {
    // The value goes through StringAdapter, so customerProductID is written as a JSON string
    // directly after its name.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
