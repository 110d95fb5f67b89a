/*
 * Parses and writes the result of a query that returns a customer product together with its
 * voucher refunds. Data wraps FNETCustomerProduct, which holds an id and a list of VoucherRefund
 * entries. Each entry first reads its own __typename and then hands the same JSON object to the
 * shared fragment adapter from VoucherRefundFragmentImpl_ResponseAdapter. Reading one object twice
 * needs a rewindable reader, so the list elements are built with obj(true), which buffers each
 * element before it is parsed.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery
import de.elnonix.flex.graphql.fragment.VoucherRefundFragmentImpl_ResponseAdapter

object VoucherRefundsForObservationQuery_ResponseAdapter {

  /**
   * @see [de.elnonix.flex.graphql.VoucherRefundsForObservationQuery.Data]
   */
  object Data : Adapter<VoucherRefundsForObservationQuery.Data> {
    /**
     * The key must keep this exact capitalisation, because selectName compares names literally and
     * the Kotlin property is spelled fNETCustomerProduct.
     */
    private val RESPONSE_NAMES = listOf(
      "FNETCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.Data {
      var fNETCustomerProduct: VoucherRefundsForObservationQuery.FNETCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested product object around
          // FNETCustomerProduct.fromJson.
          0 -> fNETCustomerProduct = FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VoucherRefundsForObservationQuery.Data(
        fNETCustomerProduct = fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.fNETCustomerProduct)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.VoucherRefundsForObservationQuery.FNETCustomerProduct]
   */
  object FNETCustomerProduct : Adapter<VoucherRefundsForObservationQuery.FNETCustomerProduct> {
    /**
     * Index 0 is __typename, 1 is id and 2 is voucherRefunds, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "voucherRefunds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.FNETCustomerProduct {
      var typename: String? = null
      var id: String? = null
      var voucherRefunds: List<VoucherRefundsForObservationQuery.VoucherRefund>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that VoucherRefund.fromJson can rewind it. list()
          // applies this to every array item, and an empty JSON array yields an empty list, not
          // null.
          2 -> voucherRefunds = VoucherRefund.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; the list may be empty but must be present.
      return VoucherRefundsForObservationQuery.FNETCustomerProduct(
        __typename = typename!!,
        id = id!!,
        voucherRefunds = voucherRefunds!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("voucherRefunds")
      // Writing uses the same element adapter, so each refund goes out as one object holding
      // __typename followed by the fragment's fields.
      VoucherRefund.obj(true).list().toJson(writer, customScalarAdapters, value.voucherRefunds)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.VoucherRefundsForObservationQuery.VoucherRefund]
   */
  object VoucherRefund : Adapter<VoucherRefundsForObservationQuery.VoucherRefund> {
    /**
     * Only __typename is selected on this pass; every other field of the object belongs to the
     * fragment adapter.
     */
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherRefundsForObservationQuery.VoucherRefund {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object again, starting over.
      reader.rewind()
      // This second pass starts from the beginning of the buffered element, so the fragment
      // adapter can find its own keys wherever they appear in the object.
      val voucherRefundFragment =
        VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.fromJson(reader, customScalarAdapters)

      // __typename comes from the first pass and the fragment from the second; both were read from
      // the same JSON object.
      return VoucherRefundsForObservationQuery.VoucherRefund(
        __typename = typename!!,
        voucherRefundFragment = voucherRefundFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery.VoucherRefund,
    ) {
      // The fragment's fields are written straight after __typename into the same object, with no
      // key of their own, which mirrors how reading merged them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VoucherRefundFragmentImpl_ResponseAdapter.VoucherRefundFragment.toJson(writer, customScalarAdapters, value.voucherRefundFragment)
    }
  }
}
