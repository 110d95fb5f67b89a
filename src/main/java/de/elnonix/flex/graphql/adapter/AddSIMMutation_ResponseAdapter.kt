/*
 * Converts the JSON response of AddSIMMutation into AddSIMMutation.Data, and converts it back.
 * Data reads the one top-level field and hands its object to SimAddToCustomerProduct. That adapter
 * first picks out __typename, then rewinds so the line fragment adapter can read the same object
 * again from its start. The nested object is wrapped with obj(true), a buffered object adapter,
 * because the rewind needs the object held in memory. Writing mirrors reading: it emits __typename
 * and then the fragment's fields into one object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddSIMMutation

internal object AddSIMMutation_ResponseAdapter {
  public object Data : Adapter<AddSIMMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simAddToCustomerProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSIMMutation.Data {
      var _simAddToCustomerProduct: AddSIMMutation.SimAddToCustomerProduct? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _simAddToCustomerProduct =
              de.elnonix.flex.graphql.adapter.AddSIMMutation_ResponseAdapter.SimAddToCustomerProduct.obj(
              true).fromJson(reader, customScalarAdapters) as AddSIMMutation.SimAddToCustomerProduct
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no simAddToCustomerProduct key,
      // so a missing field fails here and not later.
      return AddSIMMutation.Data(
        simAddToCustomerProduct = _simAddToCustomerProduct!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddSIMMutation.Data,
    ) {
      writer.name("simAddToCustomerProduct")
      de.elnonix.flex.graphql.adapter.AddSIMMutation_ResponseAdapter.SimAddToCustomerProduct.obj(
          true).toJson(writer, customScalarAdapters, value.simAddToCustomerProduct)
    }
  }

  public object SimAddToCustomerProduct : Adapter<AddSIMMutation.SimAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSIMMutation.SimAddToCustomerProduct {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start after __typename and miss every
      // field the loop above has already consumed.
      reader.rewind()
      val lineFragment =
          de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      
      return AddSIMMutation.SimAddToCustomerProduct(
        __typename = __typename!!,
        lineFragment = lineFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddSIMMutation.SimAddToCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields land inline in the same
      // object as __typename.
      de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer,
          customScalarAdapters, value.lineFragment)
    }
  }
}
