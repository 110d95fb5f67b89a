/*
 * Writes the single numberID variable of OrderPoolNumberMutation as a JSON string under that name;
 * parsing the variables is refused.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderPoolNumberMutation

@StabilityInferred(parameters = 0)
public object OrderPoolNumberMutation_VariablesAdapter : Adapter<OrderPoolNumberMutation> {
  /**
   * Throws IllegalStateException on every call, so any attempt to read these variables back from
   * JSON fails at once.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderPoolNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderPoolNumberMutation,
  ) {
    // The key "numberID" must match the variable
    // name the mutation declares.
    writer.name("numberID")
    // Only one name and value pair is written here; this method opens no object of its own.
    StringAdapter.toJson(writer, customScalarAdapters, value.numberID)
  }
}
