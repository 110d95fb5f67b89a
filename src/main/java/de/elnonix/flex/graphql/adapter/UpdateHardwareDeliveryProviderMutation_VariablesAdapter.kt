/*
 * Serializes the two string variables of the hardware delivery provider mutation into JSON. It
 * only ever writes, because reading variables back is refused with an exception.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation

object UpdateHardwareDeliveryProviderMutation_VariablesAdapter :
    Adapter<de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation {
    // Variables are input only, so any attempt to decode them fails on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
  ) {
    // hardwareID goes out as "hardwareID". Both
    // variables are written on every call.
    writer.name("hardwareID")
    // No beginObject is issued here, so the pairs land in whatever object the writer already has
    // open.
    StringAdapter.toJson(writer, customScalarAdapters, value.hardwareID)

    writer.name("provider")
    StringAdapter.toJson(writer, customScalarAdapters, value.provider)
  }
}
