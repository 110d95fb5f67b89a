/*
 * Converts LineActivationStateInfo values to and from their raw JSON string form. Reading resolves
 * the text via LineActivationStateInfo.safeValueOf, and writing outputs rawValue as a single JSON
 * string.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.LineActivationStateInfo

/**
Adapter for [LineActivationStateInfo]
 */
public object LineActivationStateInfo_ResponseAdapter : Adapter<LineActivationStateInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineActivationStateInfo {
    // The non-null assertion makes a null from nextString throw NullPointerException before
    // safeValueOf is called.
    val rawValue = reader.nextString()!!
    return LineActivationStateInfo.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LineActivationStateInfo,
  ) {
    writer.value(value.rawValue)
  }
}
