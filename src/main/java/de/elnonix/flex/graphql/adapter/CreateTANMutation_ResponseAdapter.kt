/*
 * Reads and writes the response of CreateTANMutation, whose data holds one string field,
 * tanCreate. Unlike the other response adapters, it needs no nested object adapter and no obj()
 * wrapper.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateTANMutation

public object CreateTANMutation_ResponseAdapter {
  public object Data : Adapter<CreateTANMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tanCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTANMutation.Data {
      var _tanCreate: String? = null

      // The loop ends once selectName gives no listed index. If tanCreate never arrives, the local
      // stays null and the !! below throws a NullPointerException.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tanCreate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateTANMutation.Data(
          tanCreate = _tanCreate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateTANMutation.Data
    ) {
      writer.name("tanCreate")
      StringAdapter.toJson(writer, customScalarAdapters, value.tanCreate)
    }
  }
}
