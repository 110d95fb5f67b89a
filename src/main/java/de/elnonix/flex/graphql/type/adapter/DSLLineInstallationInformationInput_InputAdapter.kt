package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.DSLLineInstallationInformationInput

object DSLLineInstallationInformationInput_InputAdapter : Adapter<DSLLineInstallationInformationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineInstallationInformationInput {
    // Input objects are only written; reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineInstallationInformationInput,
  ) {
    writer.K("contact")
    // contact is always written, nested through DSLLineContactInput_InputAdapter.
    Adapters.obj(DSLLineContactInput_InputAdapter).toJson(writer, customScalarAdapters, value.contact)
    // Each optional key below appears only when its value is Present.
    if (value.preferredDate is Optional.Present) {
      writer.K("preferredDate")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.preferredDate)
    }
    if (value.preferredTimeSlot is Optional.Present) {
      writer.K("preferredTimeSlot")
      Adapters.e(Adapters.b(TimeSlot_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.preferredTimeSlot)
    }
    if (value.previousTenant is Optional.Present) {
      writer.K("previousTenant")
      // previousTenant uses the same adapter as contact, so both share one field layout.
      Adapters.e(Adapters.b(Adapters.obj(DSLLineContactInput_InputAdapter))).toJson(writer,
          customScalarAdapters, value.previousTenant)
    }
    if (value.taeLocation is Optional.Present) {
      writer.K("taeLocation")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.taeLocation)
    }
  }
}
