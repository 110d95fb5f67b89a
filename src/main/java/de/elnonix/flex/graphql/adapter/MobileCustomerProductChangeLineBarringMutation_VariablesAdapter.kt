/*
 * Serializes the mutation's variables, writing customerProductID as a string and isEnabled as a
 * boolean. Both go into the writer's current object as name/value pairs, and the adapter is meant
 * for writing only.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MobileCustomerProductChangeLineBarringMutation

object MobileCustomerProductChangeLineBarringMutation_VariablesAdapter : Adapter<MobileCustomerProductChangeLineBarringMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileCustomerProductChangeLineBarringMutation {
    // Variables are never parsed back from JSON, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The caller opens and closes the enclosing object around these two pairs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileCustomerProductChangeLineBarringMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

  }
}
