/*
 * Serializes the variables of MobileTrackingInfosForObservationQuery into an object the caller has
 * already opened. toJson writes customerProductID as one named string field and nothing else.
 * Reading variables back is not supported, so fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileTrackingInfosForObservationQuery

object MobileTrackingInfosForObservationQuery_VariablesAdapter : Adapter<MobileTrackingInfosForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileTrackingInfosForObservationQuery  = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileTrackingInfosForObservationQuery) {
    writer.name("customerProductID")
    // StringAdapter writes the value as a JSON string. The key above must match the name the
    // operation declares for this variable.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
