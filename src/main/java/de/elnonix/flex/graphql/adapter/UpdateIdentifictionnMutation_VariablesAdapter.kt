/*
 * Writes the documentTypeID and documentNumber variables of the identification update mutation as
 * JSON strings, and refuses to read variables back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation

object UpdateIdentifictionnMutation_VariablesAdapter :
    Adapter<de.elnonix.flex.graphql.UpdateIdentifictionnMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.UpdateIdentifictionnMutation {
    // Variables are only serialized, so decoding them throws every time.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: de.elnonix.flex.graphql.UpdateIdentifictionnMutation
  ) {
    // Both document fields are written on every call.
    writer.name("documentTypeID")
    // Both values go through the non-nullable StringAdapter. The writer must already have an
    // object open, since no beginObject is issued here.
    StringAdapter.toJson(writer, customScalarAdapters, value.documentTypeID)

    writer.name("documentNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.documentNumber)
  }
}
