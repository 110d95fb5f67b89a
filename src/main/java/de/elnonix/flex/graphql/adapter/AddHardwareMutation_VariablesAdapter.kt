/*
 * Writes the customerProductID and productServiceID variables of AddHardwareMutation as string
 * name/value pairs, in that order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddHardwareMutation

internal object AddHardwareMutation_VariablesAdapter : Adapter<AddHardwareMutation> {
  /**
   * Variables only go out to the server, so decoding them always fails through error with an
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddHardwareMutation {
    error("Input type used in output position")
  }

  /**
   * No object is opened here; the two pairs go into whatever object the writer is currently
   * inside.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddHardwareMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
  }
}
