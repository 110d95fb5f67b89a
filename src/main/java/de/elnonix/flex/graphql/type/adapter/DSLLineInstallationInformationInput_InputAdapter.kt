/*
 * Writes a DSLLineInstallationInformationInput into an open JSON object and rejects reading with
 * an exception. Nested contact data goes through DSLLineContactInput_InputAdapter and the time
 * slot goes through TimeSlot_ResponseAdapter. Only contact is written unconditionally. The four
 * Optional fields are skipped when Absent.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.type.DSLLineInstallationInformationInput

object DSLLineInstallationInformationInput_InputAdapter : Adapter<DSLLineInstallationInformationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineInstallationInformationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineInstallationInformationInput,
  ) {
    writer.name("contact")
    // obj() wraps the nested adapter so the contact lands inside its own braces, since that
    // adapter writes bare fields without opening an object.
    DSLLineContactInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.contact)
    if (value.preferredDate is Optional.Present) {
      writer.name("preferredDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.preferredDate)
    }
    // nullable() lets Present(null) write a JSON null instead of passing null to the enum adapter.
    if (value.preferredTimeSlot is Optional.Present) {
      writer.name("preferredTimeSlot")
      TimeSlot_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.preferredTimeSlot)
    }
    if (value.previousTenant is Optional.Present) {
      writer.name("previousTenant")
      // previousTenant reuses the contact adapter, and the nullable wrapper sits outside obj() so
      // that Present(null) writes null rather than an empty object.
      DSLLineContactInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.previousTenant)
    }
    if (value.taeLocation is Optional.Present) {
      writer.name("taeLocation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.taeLocation)
    }
  }
}
