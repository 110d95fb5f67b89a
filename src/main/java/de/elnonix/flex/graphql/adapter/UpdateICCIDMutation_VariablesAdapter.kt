/*
 * Writes the simID and iccid variables of the ICCID update mutation as JSON strings; decoding
 * variables is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.UpdateICCIDMutation

object UpdateICCIDMutation_VariablesAdapter : Adapter<de.elnonix.flex.graphql.UpdateICCIDMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.UpdateICCIDMutation {
    // Always throws, because these values are only ever serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: de.elnonix.flex.graphql.UpdateICCIDMutation
  ) {
    // Both "simID" and "iccid" are sent on every call.
    writer.name("simID")
    // StringAdapter is non-nullable, so both values must be set. No beginObject is called, so the
    // caller's open object receives the pairs.
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)

    writer.name("iccid")
    StringAdapter.toJson(writer, customScalarAdapters, value.iccid)
  }
}
