/*
 * Converts the JSON response of the ICCID update mutation into Kotlin objects and back. Data reads
 * the single top-level field and passes its object to SimICCIDUpdate, which collects four fields
 * in one pass. No fragment is involved, so nothing is rewound and obj() is used without buffering.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateICCIDMutation

object UpdateICCIDMutation_ResponseAdapter {
  object Data : Adapter<UpdateICCIDMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateICCIDMutation.Data {
      var simICCIDUpdate: UpdateICCIDMutation.SimICCIDUpdate? = null
      // Any result other than 0 ends the loop. A response without simICCIDUpdate leaves the
      // variable null, and the !! below then throws a NullPointerException.
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> simICCIDUpdate = SimICCIDUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateICCIDMutation.Data(
        simICCIDUpdate = simICCIDUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateICCIDMutation.Data
    ) {
      writer.name("simICCIDUpdate")
      SimICCIDUpdate.obj().toJson(writer, customScalarAdapters, value.simICCIDUpdate)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("simICCIDUpdate")
  }

  object SimICCIDUpdate : Adapter<UpdateICCIDMutation.SimICCIDUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateICCIDMutation.SimICCIDUpdate {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var iccid: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          // Each branch index matches the position of its name in RESPONSE_FIELDS, so reordering
          // that list means renumbering these branches.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iccid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id and state are mandatory through !!, while iccid may be absent or JSON null.
      // Example: {"__typename":"T","id":"1","state":"S"} yields iccid = null.
      return UpdateICCIDMutation.SimICCIDUpdate(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        iccid = iccid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateICCIDMutation.SimICCIDUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      // iccid is always written, as JSON null when the value is null.
      writer.name("iccid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iccid)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "state", "iccid")
  }
}
