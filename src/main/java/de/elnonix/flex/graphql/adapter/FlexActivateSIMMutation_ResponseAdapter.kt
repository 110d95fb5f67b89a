/*
 * Converts the JSON response of FlexActivateSIMMutation into its model and back. Data reads the
 * simActivate object and hands it to SimActivate, which collects the required strings __typename,
 * id and state in any order before building the model. toJson writes the same fields in
 * RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.FlexActivateSIMMutation

object FlexActivateSIMMutation_ResponseAdapter {
  object Data : Adapter<FlexActivateSIMMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlexActivateSIMMutation.Data {
      var _simActivate_1: FlexActivateSIMMutation.SimActivate? = null
      while (true) {
        // Any result other than 0 ends the loop, so simActivate is the only field this adapter
        // keeps.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _simActivate_1 = SimActivate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without simActivate makes the !! throw NullPointerException, so Data is never
      // built with a missing result.
      return FlexActivateSIMMutation.Data(
        simActivate = _simActivate_1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FlexActivateSIMMutation.Data
    ) {
      writer.name("simActivate")
      // obj() opens and closes the JSON object around the fields SimActivate writes.
      SimActivate.obj().toJson(writer, customScalarAdapters, value.simActivate)
    }

    private val RESPONSE_NAMES: List<String> = listOf("simActivate")
  }

  object SimActivate : Adapter<FlexActivateSIMMutation.SimActivate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlexActivateSIMMutation.SimActivate {
      var _typename_1: String? = null
      var _id_2: String? = null
      var _state_3: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id_2 = StringAdapter.fromJson(reader, customScalarAdapters)
          // Example: the name "state" selects index 2 in RESPONSE_NAMES and is stored in _state_3.
          2 -> _state_3 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the three fields must have been seen; a local still null means a missing field,
      // and the !! throws here.
      return FlexActivateSIMMutation.SimActivate(
        __typename = _typename_1!!,
        id = _id_2!!,
        state = _state_3!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FlexActivateSIMMutation.SimActivate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")
  }
}
