/*
 * Writes the variables of the available-tariffs query as a single "requestID" string entry taken
 * from value.requestID. Reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery

object AvailableTariffsResponseQuery_VariablesAdapter : Adapter<AvailableTariffsResponseQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsResponseQuery {
    // Any attempt to read variables from JSON fails here, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsResponseQuery) {
    writer.name("requestID")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestID)
  }
}
