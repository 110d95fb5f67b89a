/*
 * Serializes the four string variables of UpdateCustomerDetailsMutation into JSON for sending to
 * the server, and refuses the reverse direction.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation

@StabilityInferred(parameters = 0)
object UpdateCustomerDetailsMutation_VariablesAdapter : Adapter<UpdateCustomerDetailsMutation> {
  /**
   * Variables are only written, so any attempt to parse them from JSON fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCustomerDetailsMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCustomerDetailsMutation
  ) {
    // Writes bare name/value pairs without opening or closing an object, so the caller must
    // already have the enclosing JSON object open before this runs.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("dateOfBirth")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
