/*
 * Converts OtherContractType values to and from a JSON string. Reading delegates the lookup to
 * OtherContractType.safeValueOf, and writing emits the stored rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.OtherContractType

/**
Adapter for [OtherContractType]
 */
public object OtherContractType_ResponseAdapter : Adapter<OtherContractType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtherContractType {
    // The !! stops a null string at this point with NullPointerException, so safeValueOf only ever
    // receives a non-null value.
    val rawValue = reader.nextString()!!
    return OtherContractType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtherContractType,
  ) {
    writer.value(value.rawValue)
  }
}
