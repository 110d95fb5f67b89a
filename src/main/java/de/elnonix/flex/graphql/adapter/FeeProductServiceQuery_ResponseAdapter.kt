/*
 * Converts the JSON response of FeeProductServiceQuery into its model and back. Data reads the
 * productService object, and ProductService reads only __typename itself. It then rewinds and lets
 * ProductServiceFragmentImpl_ResponseAdapter parse the same object into the fragment model.
 * Writing mirrors this: __typename is written first, then the fragment's fields are added into the
 * same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object FeeProductServiceQuery_ResponseAdapter {
  object Data : Adapter<FeeProductServiceQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeeProductServiceQuery.Data {
      var _productService_1: FeeProductServiceQuery.ProductService? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so that ProductService can call rewind() and read
          // it a second time; the rewind relies on this buffered reader.
          0 -> _productService_1 = ProductService.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeeProductServiceQuery.Data(
        productService = _productService_1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeProductServiceQuery.Data
    ) {
      writer.name("productService")
      ProductService.obj(true).toJson(writer, customScalarAdapters, value.productService)
    }

    private val RESPONSE_NAMES: List<String> = listOf("productService")
  }

  object ProductService : Adapter<FeeProductServiceQuery.ProductService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeeProductServiceQuery.ProductService {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the buffered object, so the fragment adapter sees every
      // field, including those the loop above passed over.
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return FeeProductServiceQuery.ProductService(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FeeProductServiceQuery.ProductService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same JSON object as
      // __typename rather than in a nested one.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
