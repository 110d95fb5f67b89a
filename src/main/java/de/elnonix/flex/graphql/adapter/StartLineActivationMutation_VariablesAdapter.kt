/*
 * Serializes the variables of StartLineActivationMutation: customerProductID always, and refundID
 * only when it was supplied. Reading them back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.StartLineActivationMutation

object StartLineActivationMutation_VariablesAdapter : Adapter<StartLineActivationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLineActivationMutation {
    // Variables are only sent and never parsed, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: StartLineActivationMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    // Optional.Absent leaves the refundID key out entirely, while Optional.Present(null) writes
    // refundID as JSON null. present() unwraps the Present value before the nullable string is
    // written.
    if (value.refundID is Optional.Present) {
      writer.name("refundID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refundID)
    }
  }
}
