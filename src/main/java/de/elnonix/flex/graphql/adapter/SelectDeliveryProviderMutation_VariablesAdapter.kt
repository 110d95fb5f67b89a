/*
 * Writes the two variables of SelectDeliveryProviderMutation, simID and providerID, as JSON
 * name/value pairs; reading them back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation

object SelectDeliveryProviderMutation_VariablesAdapter : Adapter<SelectDeliveryProviderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectDeliveryProviderMutation {
    // Variables only travel outward, so parsing them always fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SelectDeliveryProviderMutation) {
    // Only names and values are written here, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("simID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)
    writer.name("providerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.providerID)
  }
}
