/*
 * Serializes the variables of MNPInfosForObservationQuery by writing one customerProductID string
 * entry. fromJson always throws IllegalStateException, so this adapter only writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MNPInfosForObservationQuery

object MNPInfosForObservationQuery_VariablesAdapter : Adapter<MNPInfosForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery) {
    // Only the name and value are written here. The enclosing JSON object must already be open in
    // the writer, and the caller must close it afterwards.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
