/*
 * Maps DeliveryState to and from its raw JSON string. Reading goes through
 * DeliveryState.safeValueOf, and writing emits the stored rawValue.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.DeliveryState

/**
Adapter for [DeliveryState]
 */
public object DeliveryState_ResponseAdapter : Adapter<DeliveryState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryState {
    // The !! turns a null from the reader into a NullPointerException here rather than passing
    // null on to safeValueOf.
    val rawValue = reader.nextString()!!
    return DeliveryState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeliveryState,
  ) {
    writer.value(value.rawValue)
  }
}
