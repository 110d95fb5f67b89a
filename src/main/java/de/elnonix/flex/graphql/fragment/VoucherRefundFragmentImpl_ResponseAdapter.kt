/*
 * Converts VoucherRefundFragment to and from JSON field by field, using Apollo's scalar adapters.
 * The outer adapter reads named fields into local variables in any order and then builds the data
 * class. The nested productServiceInfo goes through the ProductServiceInfo adapter. That adapter
 * takes __typename itself, rewinds the reader, and hands the same JSON object to the
 * product-service fragment adapter.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object VoucherRefundFragmentImpl_ResponseAdapter {
  object VoucherRefundFragment : Adapter<de.elnonix.flex.graphql.fragment.VoucherRefundFragment> {
    /**
     * Each field is stored by its index in RESPONSE_NAMES, and a repeated field keeps its last
     * value. Every field except ordered is required: a missing one makes its !! below throw
     * NullPointerException, while a missing ordered stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.VoucherRefundFragment {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var ordered: String? = null
      var productServiceId: String? = null
      var productServiceInfo: de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo? = null
      while (true) {
        // selectName gives the matching index in RESPONSE_NAMES, and any other result leaves the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads productServiceInfo as a buffered nested object, so the rewind inside
          // ProductServiceInfo.fromJson can replay it.
          5 -> productServiceInfo = ProductServiceInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.VoucherRefundFragment(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        ordered = ordered,
        productServiceId = productServiceId!!,
        productServiceInfo = productServiceInfo!!
      )
    }

    /**
     * Writes only names and values, in RESPONSE_NAMES order, and leaves opening and closing the
     * object to the caller; an absent ordered is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.VoucherRefundFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      writer.name("productServiceInfo")
      ProductServiceInfo.obj(true).toJson(writer, customScalarAdapters, value.productServiceInfo)
    }

    /**
     * Positions here must match the branches of the when in fromJson, or values land in the wrong
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered", "productServiceId", "productServiceInfo")
  }

  object ProductServiceInfo : Adapter<de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo {
      var __typename: String? = null
      // Reads __typename whenever selectName reports index 0 and stops on any other result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo(__typename!!, productServiceFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, mirroring how
      // fromJson reads both from one object.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
