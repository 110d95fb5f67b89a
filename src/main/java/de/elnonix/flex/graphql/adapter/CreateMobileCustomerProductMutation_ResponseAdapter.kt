/*
 * Converts the JSON response of CreateMobileCustomerProductMutation to and from its Kotlin
 * classes. Data handles the top-level MobileCustomerProductAdd field and hands the nested object
 * to the MobileCustomerProductAdd adapter, wrapped by obj() so it is read and written as a JSON
 * object. Each fromJson fills nullable locals by matching keys against RESPONSE_NAMES, stops once
 * no listed key comes next, and then builds the result. toJson emits the same keys in a fixed
 * order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateMobileCustomerProductMutation

public object CreateMobileCustomerProductMutation_ResponseAdapter {
  public object Data : Adapter<CreateMobileCustomerProductMutation.Data> {
    /**
     * The when in fromJson treats index 0 as this key, so the spelling must match the server's
     * field exactly.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProductAdd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateMobileCustomerProductMutation.Data {
      var _mobileCustomerProductAdd: CreateMobileCustomerProductMutation.MobileCustomerProductAdd? =
          null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mobileCustomerProductAdd =
              MobileCustomerProductAdd.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without MobileCustomerProductAdd leaves the local null, and the !! throws a
      // NullPointerException here.
      return CreateMobileCustomerProductMutation.Data(
          mobileCustomerProductAdd = _mobileCustomerProductAdd!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateMobileCustomerProductMutation.Data
    ) {
      writer.name("MobileCustomerProductAdd")
      MobileCustomerProductAdd.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProductAdd)
    }
  }

  public object MobileCustomerProductAdd :
      Adapter<CreateMobileCustomerProductMutation.MobileCustomerProductAdd> {
    /**
     * "__typename" maps to branch 0 and "id" to branch 1; the list order and the when branches
     * must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateMobileCustomerProductMutation.MobileCustomerProductAdd {
      var __typename: String? = null
      var id: String? = null
      // Keys may come in any order. A repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field may be absent: a missing __typename or id makes the !! throw instead of
      // producing the object.
      return CreateMobileCustomerProductMutation.MobileCustomerProductAdd(
          __typename = __typename!!,
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateMobileCustomerProductMutation.MobileCustomerProductAdd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
