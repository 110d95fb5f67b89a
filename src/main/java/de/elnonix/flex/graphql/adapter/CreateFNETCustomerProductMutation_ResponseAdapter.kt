/*
 * Maps the JSON response of CreateFNETCustomerProductMutation to and from its Kotlin classes. Data
 * reads the top-level FNETCustomerProductAdd field and passes the nested object to the
 * FNETCustomerProductAdd adapter through obj(), which reads and writes that value as a JSON
 * object. Both fromJson methods take fields by their index in RESPONSE_NAMES until no listed field
 * comes next, and then build the result. toJson writes the same keys back in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateFNETCustomerProductMutation

public object CreateFNETCustomerProductMutation_ResponseAdapter {
  public object Data : Adapter<CreateFNETCustomerProductMutation.Data> {
    /**
     * Index 0 in this list is the only branch in fromJson, so the string must match the key the
     * server sends.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProductAdd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateFNETCustomerProductMutation.Data {
      var _fnetCustomerProductAdd: CreateFNETCustomerProductMutation.FNETCustomerProductAdd? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fnetCustomerProductAdd =
              FNETCustomerProductAdd.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If FNETCustomerProductAdd never appeared, the !! throws a NullPointerException instead of
      // building Data with a missing result.
      return CreateFNETCustomerProductMutation.Data(
          fnetCustomerProductAdd = _fnetCustomerProductAdd!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateFNETCustomerProductMutation.Data
    ) {
      writer.name("FNETCustomerProductAdd")
      FNETCustomerProductAdd.obj().toJson(writer, customScalarAdapters, value.fnetCustomerProductAdd)
    }
  }

  public object FNETCustomerProductAdd :
      Adapter<CreateFNETCustomerProductMutation.FNETCustomerProductAdd> {
    /**
     * Position in this list drives the when below: "__typename" is 0 and "id" is 1, so reordering
     * the list means changing the branches too.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateFNETCustomerProductMutation.FNETCustomerProductAdd {
      var __typename: String? = null
      var id: String? = null
      // A key that shows up twice keeps only its last value, because each match simply overwrites
      // the local.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a response missing either one fails here with a
      // NullPointerException.
      return CreateFNETCustomerProductMutation.FNETCustomerProductAdd(
          __typename = __typename!!,
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateFNETCustomerProductMutation.FNETCustomerProductAdd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
