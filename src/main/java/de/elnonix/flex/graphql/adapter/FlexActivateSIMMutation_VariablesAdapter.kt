/*
 * Writes the variables of FlexActivateSIMMutation as JSON, one string entry under simID.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.FlexActivateSIMMutation

object FlexActivateSIMMutation_VariablesAdapter : Adapter<FlexActivateSIMMutation> {
  /**
   * Only toJson is usable; reading variables throws IllegalStateException every time.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FlexActivateSIMMutation  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlexActivateSIMMutation
  ) {
    writer.name("simID")
    // The simID value follows the name written above and is emitted by StringAdapter as a JSON
    // string.
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)
  }
}
