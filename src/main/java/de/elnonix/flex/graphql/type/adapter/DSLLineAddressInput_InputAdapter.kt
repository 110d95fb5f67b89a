package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.DSLLineAddressInput

object DSLLineAddressInput_InputAdapter : Adapter<DSLLineAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineAddressInput {
    // Input objects are only written; reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineAddressInput,
  ) {
    // Required fields are written unconditionally, in this fixed order.
    writer.K("city")
    Adapters.a.toJson(writer, customScalarAdapters, value.city)
    writer.K("firstName")
    Adapters.a.toJson(writer, customScalarAdapters, value.firstName)
    writer.K("lastName")
    Adapters.a.toJson(writer, customScalarAdapters, value.lastName)
    writer.K("houseNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.houseNumber)
    writer.K("postalCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.postalCode)
    // salutation's key is left out unless Present; a Present null is still written under the key.
    if (value.salutation is Optional.Present) {
      writer.K("salutation")
      Adapters.e(Adapters.b(Salutation_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.salutation)
    }
    writer.K("street")
    Adapters.a.toJson(writer, customScalarAdapters, value.street)
  }
}
