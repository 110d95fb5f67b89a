/*
 * Writes the simID string and the shouldBeDelivered boolean variables of
 * UpdateSIMShouldBeDeliveredMutation, and rejects any attempt to read them back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation

object UpdateSIMShouldBeDeliveredMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<UpdateSIMShouldBeDeliveredMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSIMShouldBeDeliveredMutation {
    // Variables only go out in requests, so there is nothing to parse here.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * BooleanAdapter writes a JSON true or false, not a string; like the other fields, it expects an
   * object already open on the writer.
   */
  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateSIMShouldBeDeliveredMutation) {
    writer.name("simID")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.simID)
    writer.name("shouldBeDelivered")
    com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldBeDelivered)
  }
}
