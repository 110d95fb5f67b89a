/*
 * Serializes the variables of UpdateMNPProviderWithShortcutMutation as three required JSON
 * strings, mnpImportID, shortcut and contractType, and refuses to parse them back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation

object UpdateMNPProviderWithShortcutMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<UpdateMNPProviderWithShortcutMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithShortcutMutation {
    // Variables only travel out with a request, so reading them from JSON is rejected with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs only, never beginObject, so the caller must already have an object
   * open on the writer.
   */
  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithShortcutMutation) {
    writer.name("mnpImportID")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)
    writer.name("shortcut")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.shortcut)
    writer.name("contractType")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.contractType)
  }
}
