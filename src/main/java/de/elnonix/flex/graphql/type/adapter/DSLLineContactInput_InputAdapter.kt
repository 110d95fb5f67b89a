/*
 * Writes a DSLLineContactInput into an already opened JSON object and throws if asked to read one.
 * phoneNumber is always written. firstName, lastName and salutation appear only when their
 * Optional is Present, so the server can tell an omitted field from an explicit null.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.type.DSLLineContactInput

object DSLLineContactInput_InputAdapter : Adapter<DSLLineContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineContactInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineContactInput,
  ) {
    // present() unwraps the Present value and passes it to NullableStringAdapter, so a null inside
    // it is written as JSON null.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    // phoneNumber is not Optional and goes through the non-null StringAdapter.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.salutation)
    }
  }
}
