/*
 * Converts the JSON reply of the FNET terminate mutation to and from Kotlin objects. Data reads
 * the one top-level field and passes it to FNETCustomerProductTerminate through obj(), which opens
 * and closes that nested JSON object around the inner adapter. Each fromJson keeps fields in local
 * nullables while selectName matches keys, then builds the result, and `!!` turns any missing
 * required key into a NullPointerException. toJson writes keys in a fixed order and never opens
 * the outer object itself, so the caller must.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TerminateFNETCustomerProductMutation

object TerminateFNETCustomerProductMutation_ResponseAdapter {
  object Data : Adapter<TerminateFNETCustomerProductMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProductTerminate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateFNETCustomerProductMutation.Data {
      var fNETCustomerProductTerminate: TerminateFNETCustomerProductMutation.FNETCustomerProductTerminate? = null
      // Each pass handles one key, and any result other than 0 ends the loop; a repeated key
      // overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fNETCustomerProductTerminate = FNETCustomerProductTerminate.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If the reply never held FNETCustomerProductTerminate, the variable is still null here and
      // the `!!` throws.
      return TerminateFNETCustomerProductMutation.Data(
        fNETCustomerProductTerminate = fNETCustomerProductTerminate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateFNETCustomerProductMutation.Data
    ) {
      writer.name("FNETCustomerProductTerminate")
      FNETCustomerProductTerminate.obj().toJson(writer, customScalarAdapters,
          value.fNETCustomerProductTerminate)
    }
  }

  object FNETCustomerProductTerminate :
      Adapter<TerminateFNETCustomerProductMutation.FNETCustomerProductTerminate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ends")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TerminateFNETCustomerProductMutation.FNETCustomerProductTerminate {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var ends: String? = null
      // Example: keys __typename, id, state and ends select 0, 1, 2 and 3, then the loop exits. If
      // state were absent, it would stay null and state!! would throw.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only ends uses the nullable adapter, so a JSON null or a missing key leaves it null
          // without failing.
          3 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return TerminateFNETCustomerProductMutation.FNETCustomerProductTerminate(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        ends = ends
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TerminateFNETCustomerProductMutation.FNETCustomerProductTerminate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ends")
      // Written even when null, so the ends key always appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
    }
  }
}
