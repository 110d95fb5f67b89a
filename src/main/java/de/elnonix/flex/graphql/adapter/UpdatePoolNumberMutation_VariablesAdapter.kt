/*
 * Writes the phoneNumber and poolNumberID variables of UpdatePoolNumberMutation as JSON strings;
 * reading them back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import de.elnonix.flex.graphql.UpdatePoolNumberMutation

object UpdatePoolNumberMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<UpdatePoolNumberMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation {
    // Variables are only ever serialized, so a call here signals misuse and fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits names and values only, so the writer must already be inside an object opened by the
   * caller.
   */
  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePoolNumberMutation) {
    writer.name("phoneNumber")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("poolNumberID")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.poolNumberID)
  }
}
