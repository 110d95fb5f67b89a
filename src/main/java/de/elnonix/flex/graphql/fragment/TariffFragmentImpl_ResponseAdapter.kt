/*
 * Converts TariffFragment to and from JSON through Apollo's Adapter interface. The outer adapter
 * reads the flat fields by name and hands productServiceInfo to the ProductServiceInfo adapter
 * through a buffered obj wrapper. That buffering lets the inner adapter read the same object
 * twice: once for __typename, and again after rewinding for the ProductServiceFragment fields.
 * Writing mirrors this, so the fragment's fields land in the same JSON object as __typename rather
 * than under a key of their own.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TariffFragmentImpl_ResponseAdapter {
  object TariffFragment : Adapter<de.elnonix.flex.graphql.fragment.TariffFragment> {
    /**
     * Reads fields from the object the reader is already inside, in any order; selectName gives
     * the index into RESPONSE_NAMES and -1 at the object's end, which ends the loop. Every field
     * but ends must appear, or the !! below throws NullPointerException; a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TariffFragment {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productServiceId: String? = null
      var productServiceInfo: de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo? = null
      var starts: String? = null
      var ends: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) buffers this nested object so ProductServiceInfo can rewind within it.
          4 -> productServiceInfo = ProductServiceInfo.obj(true).fromJson(reader, customScalarAdapters)

          5 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)

          6 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.TariffFragment(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        productServiceInfo = productServiceInfo!!,
        starts = starts!!,
        ends = ends
      )
    }

    /**
     * Writes names in RESPONSE_NAMES order; opening and closing the enclosing object is left to
     * the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.TariffFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)

      writer.name("productServiceInfo")
      ProductServiceInfo.obj(true).toJson(writer, customScalarAdapters, value.productServiceInfo)

      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)

      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
    }

    /**
     * Position in this list is the index selectName returns, so any reordering must be matched in
     * the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "productServiceId",
      "productServiceInfo",
      "starts",
      "ends",
    )
  }

  object ProductServiceInfo : Adapter<de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo> {
    /**
     * The first pass over the object picks up __typename and passes over every other name,
     * including the fragment's.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The fragment fields are read from the same object, so read it again from the start
      reader.rewind()
      // Without the rewind above, the reader would sit at the object's end and the fragment
      // adapter would find no fields.
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)

      return de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into this object with no key of their own, matching how
      // fromJson reads them back.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters,
          value.productServiceFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
}
