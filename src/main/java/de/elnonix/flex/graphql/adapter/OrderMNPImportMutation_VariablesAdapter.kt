/*
 * Writes the MNP import mutation's mnpImportID variable as one string entry. The caller supplies
 * the surrounding object, and toJson adds nothing else.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderMNPImportMutation

public object OrderMNPImportMutation_VariablesAdapter : Adapter<OrderMNPImportMutation> {
  /**
   * Always throws IllegalStateException, because this adapter only supports writing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMNPImportMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderMNPImportMutation) {
    writer.name("mnpImportID")
    StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)
  }
}
