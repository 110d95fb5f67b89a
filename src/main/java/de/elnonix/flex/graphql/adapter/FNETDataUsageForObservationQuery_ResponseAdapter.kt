/*
 * Turns a JSON response for FNETDataUsageForObservationQuery into its Data, FNETCustomerProduct
 * and Usage objects and writes them back out, with one nested adapter per level. Data reads the
 * FNETCustomerProduct key, which in turn reads __typename, id and usage. Usage reads its
 * __typename and then rewinds so that the shared data usage fragment adapter can parse the same
 * object. Required fields are asserted with !!, so a response missing any of them fails with
 * NullPointerException instead of producing a partial object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import de.elnonix.flex.graphql.FNETDataUsageForObservationQuery
import de.elnonix.flex.graphql.fragment.DataUsageFragmentImpl_ResponseAdapter

object FNETDataUsageForObservationQuery_ResponseAdapter {
  object Data : Adapter<FNETDataUsageForObservationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDataUsageForObservationQuery.Data {
      var _fNETCustomerProduct: FNETDataUsageForObservationQuery.FNETCustomerProduct? = null
      while(true) {
        // selectName gives the position of the next recognized key in RESPONSE_NAMES, and any
        // other result falls into else and ends the loop, so the object is read until no listed
        // key remains.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fNETCustomerProduct =
              FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing FNETCustomerProduct key leaves the variable null, and the !! then throws
      // NullPointerException.
      return FNETDataUsageForObservationQuery.Data(
        fNETCustomerProduct = _fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDataUsageForObservationQuery.Data
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.fNETCustomerProduct)
    }

    /**
     * The positions in this list are the numbers matched by the when in fromJson, so reordering it
     * means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")
  }

  object FNETCustomerProduct : Adapter<FNETDataUsageForObservationQuery.FNETCustomerProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDataUsageForObservationQuery.FNETCustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      var _usage: FNETDataUsageForObservationQuery.Usage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Usage.fromJson calls rewind on the reader, which needs the object to be buffered
          // first; passing true to obj asks for that buffering.
          2 -> _usage = Usage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FNETDataUsageForObservationQuery.FNETCustomerProduct(
        __typename = _typename!!,
        id = _id!!,
        usage = _usage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDataUsageForObservationQuery.FNETCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("usage")
      Usage.obj(true).toJson(writer, customScalarAdapters, value.usage)
    }

    /**
     * The order gives index 0 to __typename, 1 to id and 2 to usage in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "usage")
  }

  object Usage : Adapter<FNETDataUsageForObservationQuery.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETDataUsageForObservationQuery.Usage {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the keys, so rewinding returns to the start of the
      // same object and the fragment adapter sees all fields again, including __typename.
      reader.rewind()
      val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader, customScalarAdapters)
      return FNETDataUsageForObservationQuery.Usage(
        __typename = _typename!!,
        dataUsageFragment = dataUsageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FNETDataUsageForObservationQuery.Usage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same JSON object right after __typename, mirroring how
      // fromJson reads both from one object.
      DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
