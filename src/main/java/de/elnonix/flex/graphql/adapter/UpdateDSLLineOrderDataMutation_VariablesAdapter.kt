/*
 * Serializes the variables of UpdateDSLLineOrderDataMutation, a line ID string plus a nested
 * order-data input object; reading them back throws.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.type.adapter.DSLLineOrderDataInput_InputAdapter

@StabilityInferred(parameters = 0)
object UpdateDSLLineOrderDataMutation_VariablesAdapter : Adapter<UpdateDSLLineOrderDataMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateDSLLineOrderDataMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateDSLLineOrderDataMutation
  ) {
    writer.name("lineID")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineID)

    writer.name("orderData")
    // obj() wraps the input adapter so its fields go inside their own nested JSON object, unlike
    // the bare top-level pairs this adapter writes into the object the caller already opened.
    DSLLineOrderDataInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.orderData)
  }
}
