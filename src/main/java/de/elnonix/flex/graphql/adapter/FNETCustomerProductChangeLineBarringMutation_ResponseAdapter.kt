/*
 * Converts the JSON response of the line-barring mutation into its Data type and back. Data looks
 * up the single top-level key "FNETCustomerProductChangeLineBarring". It hands the nested object
 * to the FNETCustomerProductChangeLineBarring adapter, which reads __typename, id and
 * hasBarredLine. Every field is required on reading, and toJson writes the keys in the same order
 * as RESPONSE_NAMES.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETCustomerProductChangeLineBarringMutation

/**
 * Responses mapping code for FNETCustomerProductChangeLineBarringMutation
 */
object FNETCustomerProductChangeLineBarringMutation_ResponseAdapter {
  object Data: Adapter<FNETCustomerProductChangeLineBarringMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductChangeLineBarringMutation.Data  {
      // The JSON key "FNETCustomerProductChangeLineBarring" is stored into the Kotlin property
      // lineBarring when Data is built. toJson writes it back under the JSON key.
      var _lineBarring: FNETCustomerProductChangeLineBarringMutation.FNETCustomerProductChangeLineBarring? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lineBarring = FNETCustomerProductChangeLineBarring.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks the key, _lineBarring stays null and !! throws NullPointerException.
      return FNETCustomerProductChangeLineBarringMutation.Data(
        lineBarring = _lineBarring!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductChangeLineBarringMutation.Data) {
      writer.name("FNETCustomerProductChangeLineBarring")
      FNETCustomerProductChangeLineBarring.obj().toJson(writer, customScalarAdapters, value.lineBarring)
    }
  

    /**
     * Index 0 in this list is the key matched by the single when branch above.
     */
    val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProductChangeLineBarring")
  }

  object FNETCustomerProductChangeLineBarring: Adapter<FNETCustomerProductChangeLineBarringMutation.FNETCustomerProductChangeLineBarring> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FNETCustomerProductChangeLineBarringMutation.FNETCustomerProductChangeLineBarring  {
      var __typename: String? = null
      var id: String? = null
      var hasBarredLine: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // hasBarredLine expects a JSON boolean value.
          2 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; any one missing makes its !! throw NullPointerException.
      return FNETCustomerProductChangeLineBarringMutation.FNETCustomerProductChangeLineBarring(
        __typename = __typename!!,
        id = id!!,
        hasBarredLine = hasBarredLine!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FNETCustomerProductChangeLineBarringMutation.FNETCustomerProductChangeLineBarring) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  

    /**
     * "__typename", "id" and "hasBarredLine" are positions 0, 1 and 2, matching the when branches
     * above.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hasBarredLine")
  }
}
