/*
 * Serializes the query's variables, writing productID and then currentTariffID as string entries.
 * fromJson always throws IllegalStateException, because this adapter only supports writing.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.SuccessorStartDatesQuery

internal object SuccessorStartDatesQuery_VariablesAdapter : Adapter<SuccessorStartDatesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SuccessorStartDatesQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Only name-value pairs are written, so the caller must already have opened a JSON object on
   * writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessorStartDatesQuery) {
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
    writer.name("currentTariffID")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentTariffID)
  }
}
