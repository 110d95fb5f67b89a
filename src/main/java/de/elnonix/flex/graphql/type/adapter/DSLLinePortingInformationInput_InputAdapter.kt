/*
 * Serializes porting information for a line order. The carrier code is written as a plain string,
 * and the optional current owner is written through the line address adapter. Reading is rejected
 * because the type is input-only.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.type.DSLLinePortingInformationInput

/**
Adapter for [DSLLinePortingInformationInput]
 */
public object DSLLinePortingInformationInput_InputAdapter : Adapter<DSLLinePortingInformationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLinePortingInformationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DSLLinePortingInformationInput,
  ) {
    writer.name("currentCarrierCode")
    // currentCarrierCode is written unconditionally, so the key appears in every serialized
    // object.
    StringAdapter.toJson(writer, customScalarAdapters, value.currentCarrierCode)
    // If currentOwner is Absent, no key is written. Present(null) yields "currentOwner": null,
    // while Present(address) is written inside braces added by obj().
    if (value.currentOwner is Optional.Present) {
      writer.name("currentOwner")
      DSLLineAddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.currentOwner)
    }
  }
}
