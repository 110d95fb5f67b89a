/*
 * Converts the JSON response of the available-tariffs query into AvailableTariffsResponseQuery
 * model objects and back, using one adapter object per level of the response. Data reads the
 * top-level field and hands it to AvailableFixedNetTariffsResponse. That adapter reads a list of
 * tariffs through Tariff, which reads a product through Product and then reads the same tariff
 * object a second time through the shared ProductServiceFragment adapter. Each fromJson collects
 * known keys, in any order, into nullable locals until the reader reports no further listed key,
 * and then builds the model. Each toJson writes the fields in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object AvailableTariffsResponseQuery_ResponseAdapter {
  /**
   * The response adapters for the top level object of this query.
   */
  object Data : Adapter<AvailableTariffsResponseQuery.Data> {
    /**
     * Despite the name, this holds the key read at the top level; its index 0 is the case matched
     * in fromJson.
     */
    private val possibleTypes = listOf("AvailableFixedNetTariffsResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsResponseQuery.Data {
      var availableFixedNetTariffsResponse: AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse? = null
      while (true) {
        // Keys may arrive in any order, and the loop ends as soon as selectName returns anything
        // other than a listed index.
        when (reader.selectName(possibleTypes)) {
          // Because this is wrapped in nullable, a JSON null or a missing key leaves the result
          // null instead of failing.
          0 -> availableFixedNetTariffsResponse = AvailableFixedNetTariffsResponse.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsResponseQuery.Data(
        availableFixedNetTariffsResponse = availableFixedNetTariffsResponse
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsResponseQuery.Data) {
      // Only the name and the nested value are written here; the enclosing object is left to the
      // caller.
      writer.name("AvailableFixedNetTariffsResponse")
      AvailableFixedNetTariffsResponse.obj().nullable().toJson(writer, customScalarAdapters, value.availableFixedNetTariffsResponse)
    }
  }

  /**
   * The response adapter for [AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse].
   */
  object AvailableFixedNetTariffsResponse : Adapter<AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse> {
    /**
     * The position of each name is its case number in fromJson, for example "failReason" yields 2.
     */
    private val fieldNames = listOf("__typename", "tariffs", "failReason", "requestFinished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse {
      var typename: String? = null
      var tariffs: List<AvailableTariffsResponseQuery.Tariff>? = null
      var failReason: String? = null
      var requestFinished: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each tariff object so that Tariff.fromJson can rewind it, and every
          // list element goes through Tariff.
          1 -> tariffs = Tariff.obj(true).list().fromJson(reader, customScalarAdapters)
          // failReason may be absent or null and then stays null, unlike the three fields forced
          // with !! below.
          2 -> failReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> requestFinished = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename, tariffs or requestFinished throws NullPointerException here rather
      // than producing a partial object.
      return AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse(
        __typename = typename!!,
        tariffs = tariffs!!,
        failReason = failReason,
        requestFinished = requestFinished!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tariffs")
      // This uses the same buffered element adapter as fromJson, so reading and writing go through
      // the same Tariff logic.
      Tariff.obj(true).list().toJson(writer, customScalarAdapters, value.tariffs)
      writer.name("failReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failReason)
      writer.name("requestFinished")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requestFinished)
    }
  }

  /**
   * The response adapter for [AvailableTariffsResponseQuery.Tariff].
   */
  object Tariff : Adapter<AvailableTariffsResponseQuery.Tariff> {
    /**
     * Only the tariff's own fields are listed here; the fragment's fields are read in a second
     * pass after the rewind.
     */
    private val fieldNames = listOf("__typename", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsResponseQuery.Tariff {
      var typename: String? = null
      var product: AvailableTariffsResponseQuery.Product? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> product = Product.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of this tariff object, which works because obj(true)
      // buffered it. Without this step the fragment adapter would start reading after the last
      // key.
      reader.rewind()
      // The fragment adapter reads the same object again and takes the fields it needs.
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      return AvailableTariffsResponseQuery.Tariff(
        __typename = typename!!,
        product = product!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsResponseQuery.Tariff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters, value.product)
      // No writer.name call comes before this, so the fragment's fields are written into the same
      // JSON object as __typename and product.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }

  /**
   * The response adapter for [AvailableTariffsResponseQuery.Product].
   */
  object Product : Adapter<AvailableTariffsResponseQuery.Product> {
    private val fieldNames = listOf("__typename", "id")

    /**
     * For {"__typename":"Product","id":"7"}, selectName returns 0, then 1, then a non-listed
     * result at the end of the object, giving Product("Product","7"). Without "id", the !! below
     * throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableTariffsResponseQuery.Product {
      var typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsResponseQuery.Product(
        __typename = typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableTariffsResponseQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
