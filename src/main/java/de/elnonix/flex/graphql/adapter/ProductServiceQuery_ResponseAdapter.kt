/*
 * Parses and writes the response of the single product-service query. Data reads the
 * productService key into a buffered object and passes it to ProductService. ProductService takes
 * __typename, rewinds to the start of that same object, and lets the ProductServiceFragment
 * adapter read it, then pairs the two results. Writing emits __typename and then the fragment's
 * fields for that object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object ProductServiceQuery_ResponseAdapter {
  object Data : Adapter<ProductServiceQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("productService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductServiceQuery.Data {
      // The variable is named product although it holds the productService key. It stays null
      // unless that key appears; if the key is missing, the !! when building Data throws.
      var product: ProductServiceQuery.ProductService? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewind inside ProductService can return to the
          // object's start.
          0 -> product = ProductService.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductServiceQuery.Data(
        productService = product!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductServiceQuery.Data,
    ) {
      writer.name("productService")
      ProductService.obj(true).toJson(writer,
          customScalarAdapters, value.productService)
    }
  }

  object ProductService : Adapter<ProductServiceQuery.ProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductServiceQuery.ProductService {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the fragment reads its fields from the start of the same object
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)

      // __typename must have been present in the object, otherwise the !! throws before the
      // fragment result is used.
      return ProductServiceQuery.ProductService(
        __typename = __typename!!,
        productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductServiceQuery.ProductService,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer,
          customScalarAdapters, value.productServiceFragment)
    }
  }
}
