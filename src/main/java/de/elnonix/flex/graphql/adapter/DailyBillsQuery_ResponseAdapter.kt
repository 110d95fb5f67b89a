/*
 * Parses and writes the DailyBillsQuery response. Data holds one MobileCustomerProduct object,
 * which carries a typename, an id and a list of bills. Each Bill reads only its __typename by
 * name, then rewinds the reader to the start of the same object so that
 * BillItemFragmentImpl_ResponseAdapter can read the fragment's own fields from it. That rewind
 * needs a buffered object, which is why the bills list is built with obj(true). A missing required
 * field ends in a NullPointerException from the !! checks.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.fragment.BillItemFragmentImpl_ResponseAdapter

public object DailyBillsQuery_ResponseAdapter {
  public object Data : Adapter<DailyBillsQuery.Data> {
    /**
     * The key is capitalized as the response sends it; selectName matches names exactly, so
     * changing the case would leave _mobileCustomerProduct null and fail the !! below.
     */
    private val responseNames: List<String> = listOf(
      "MobileCustomerProduct"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DailyBillsQuery.Data {
      var _mobileCustomerProduct: DailyBillsQuery.MobileCustomerProduct? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DailyBillsQuery.Data(
        mobileCustomerProduct = _mobileCustomerProduct!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DailyBillsQuery.Data,
    ) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.mobileCustomerProduct)
    }
  }

  public object MobileCustomerProduct : Adapter<DailyBillsQuery.MobileCustomerProduct> {
    private val responseNames: List<String> = listOf(
      "__typename",
      "id",
      "bills"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DailyBillsQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var bills: List<DailyBillsQuery.Bill>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each bill object before Bill.fromJson runs; without buffering, the
          // rewind in Bill would have nothing to go back to.
          2 -> bills = Bill.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DailyBillsQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        bills = bills!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DailyBillsQuery.MobileCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("bills")
      Bill.obj(true).list().toJson(writer, customScalarAdapters, value.bills)
    }
  }

  public object Bill : Adapter<DailyBillsQuery.Bill> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DailyBillsQuery.Bill {
      var __typename: String? = null

      // Only __typename is listed, so the loop stops at the first result that is not 0, and all
      // other keys are left to the fragment adapter after the rewind.
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      val billItemFragment =
          BillItemFragmentImpl_ResponseAdapter.BillItemFragment.fromJson(reader, customScalarAdapters)

      // If the object had no __typename, the !! fails here even though the fragment was already
      // parsed.
      return DailyBillsQuery.Bill(
        __typename = __typename!!,
        billItemFragment = billItemFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DailyBillsQuery.Bill,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename. The JSON
      // therefore stays one flat object, matching how fromJson reads it.
      BillItemFragmentImpl_ResponseAdapter.BillItemFragment.toJson(writer, customScalarAdapters,
          value.billItemFragment)
    }
  }
}
