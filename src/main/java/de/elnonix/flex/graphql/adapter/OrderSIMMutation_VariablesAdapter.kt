/*
 * Writes the simID variable of OrderSIMMutation as one JSON string field and refuses to parse
 * variables.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderSIMMutation

@StabilityInferred(parameters = 0)
public object OrderSIMMutation_VariablesAdapter : Adapter<OrderSIMMutation> {
  /**
   * Every call throws IllegalStateException, which makes this adapter write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderSIMMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderSIMMutation,
  ) {
    // The key "simID" keeps a capital ID, and it must match the
    // variable name the mutation declares.
    writer.name("simID")
    // StringAdapter writes simID as a JSON string; the pair goes into whatever object the caller
    // already has open, since this method writes no braces.
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)
  }
}
