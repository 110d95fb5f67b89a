/*
 * Reads and writes BillItemFragment JSON with two adapters. The outer one handles the item's
 * scalar fields and hands the productService object to the ProductService adapter. That adapter
 * reads __typename, then reads the same object again as a ProductServiceFragment. On writing, the
 * fragment's fields follow __typename inside one object.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BillItemFragmentImpl_ResponseAdapter {
  object BillItemFragment : Adapter<de.elnonix.flex.graphql.fragment.BillItemFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "billedDate",
      "isPayed",
      "netAmount",
      "productService"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.BillItemFragment {
      var __typename: String? = null
      var billedDate: String? = null
      var isPayed: Boolean? = null
      var netAmount: String? = null
      var productService: de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> billedDate = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> netAmount = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps ProductService so that it reads the surrounding JSON object itself;
          // the true flag buffers that object, which the rewind in ProductService.fromJson depends
          // on.
          4 -> productService = ProductService.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required; a missing one throws NullPointerException at its !!.
      return de.elnonix.flex.graphql.fragment.BillItemFragment(__typename!!, billedDate!!, isPayed!!, netAmount!!, productService!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.BillItemFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("billedDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.billedDate)
      writer.name("isPayed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPayed)
      writer.name("netAmount")
      StringAdapter.toJson(writer, customScalarAdapters, value.netAmount)
      writer.name("productService")
      // Uses the same wrapper as fromJson, so the nested fields are written inside their own JSON
      // object.
      ProductService.obj(true).toJson(writer, customScalarAdapters, value.productService)
    }
  }

  object ProductService : Adapter<de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService> {
    /**
     * Only __typename is listed here, because the fragment adapter consumes the object's other
     * keys after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Reads the whole object a second time, so __typename is seen by both reads. This works only
      // because obj(true) buffered the object.
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService(__typename!!, productServiceFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename and
      // opens no nested object of its own.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters,
          value.productServiceFragment)
    }
  }
}
