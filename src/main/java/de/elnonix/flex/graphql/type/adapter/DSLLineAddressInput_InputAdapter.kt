/*
 * Serializes a DSLLineAddressInput as name and value pairs and refuses to deserialize one. The six
 * string fields are always written, but salutation only when its Optional is Present. No
 * beginObject call is made here, so the caller must already have opened the JSON object.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.type.DSLLineAddressInput

object DSLLineAddressInput_InputAdapter : Adapter<DSLLineAddressInput> {
  /**
   * Input types only travel from client to server, so reading one from a response is treated as an
   * error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineAddressInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineAddressInput,
  ) {
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    // Absent leaves the key out entirely, while Present(null) writes an explicit null through the
    // nullable wrapper.
    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.salutation)
    }
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
  }
}
