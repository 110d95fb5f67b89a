package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.DSLLineContactInput

object DSLLineContactInput_InputAdapter : Adapter<DSLLineContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineContactInput {
    // Input objects are only written; reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineContactInput,
  ) {
    // firstName, lastName and salutation are omitted unless Present; a Present null is still
    // written.
    if (value.firstName is Optional.Present) {
      writer.K("firstName")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.K("lastName")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.lastName)
    }
    writer.K("phoneNumber")
    // phoneNumber is required and always written.
    Adapters.a.toJson(writer, customScalarAdapters, value.phoneNumber)
    if (value.salutation is Optional.Present) {
      writer.K("salutation")
      Adapters.e(Adapters.b(Salutation_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.salutation)
    }
  }
}
