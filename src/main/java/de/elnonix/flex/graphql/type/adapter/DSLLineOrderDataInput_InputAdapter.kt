/*
 * Serializes a DSL line order as JSON fields for a GraphQL request. Nested installation, address
 * and porting objects go to their own input adapters, each wrapped with obj() so it gets its own
 * braces. Fields are written as name/value pairs into an object the caller has already opened.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput

/**
Adapter for [DSLLineOrderDataInput]
 */
public object DSLLineOrderDataInput_InputAdapter : Adapter<DSLLineOrderDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataInput {
    // Input objects are only sent, never parsed, so any read attempt fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DSLLineOrderDataInput,
  ) {
    writer.name("installationInformation")
    DSLLineInstallationInformationInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.installationInformation)
    // isPorting is written on every call, independent of whether porting information follows.
    writer.name("isPorting")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPorting)
    writer.name("lineAddress")
    DSLLineAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.lineAddress)
    // When portingInformation is Absent, the key is left out entirely. Present(null) still writes
    // "portingInformation": null through nullable(), so the two cases reach the server
    // differently.
    if (value.portingInformation is Optional.Present) {
      writer.name("portingInformation")
      DSLLinePortingInformationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.portingInformation)
    }
  }
}
