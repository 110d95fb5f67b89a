/*
 * Serializes the TAN-verification mutation's two string variables under their JSON names. The read
 * direction always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyTANMutation

object VerifyTANMutation_VariablesAdapter : Adapter<VerifyTANMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTANMutation {
    // Mutation variables are only ever sent, never parsed, so this method fails on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyTANMutation,
  ) {
    // Writes tan, then tanReference, as name/value pairs; each value must follow its own name
    // call.
    writer.name("tan")
    StringAdapter.toJson(writer, customScalarAdapters, value.tan)
    writer.name("tanReference")
    StringAdapter.toJson(writer, customScalarAdapters, value.tanReference)
  }
}
