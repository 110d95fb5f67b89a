/*
 * Converts the JSON response of MobileInvoiceQuery to and from its Kotlin model, with one nested
 * adapter per object level. Data reads MobileCustomerProduct, which reads __typename, id and an
 * optional invoice. Invoice reads its __typename and then hands the same JSON object to the
 * InvoiceData fragment adapter. That hand-off needs a rewind, so the invoice object is read
 * through a buffered obj(true) wrapper. toJson walks the same levels in the same order, writing
 * names and values into objects opened by the obj wrappers.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.MobileInvoiceQuery
import de.elnonix.flex.graphql.fragment.InvoiceDataImpl_ResponseAdapter

public object MobileInvoiceQuery_ResponseAdapter {

  public object Data : Adapter<MobileInvoiceQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the when branches below must
     * follow this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoiceQuery.Data {
      var mobileCustomerProduct: MobileInvoiceQuery.MobileCustomerProduct? = null
      while (true) {
        // Any result other than a listed index ends the loop, and a field that never appears
        // leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` throws if MobileCustomerProduct never appeared in the response, because the model
      // field is non-null.
      return MobileInvoiceQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoiceQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  public object MobileCustomerProduct : Adapter<MobileInvoiceQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "invoice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoiceQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var invoice: MobileInvoiceQuery.Invoice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the invoice object so Invoice.fromJson can rewind it, and nullable
          // maps a JSON null to a null invoice instead of failing.
          2 -> invoice = Invoice.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required, so their absence throws here, while invoice may stay null.
      return MobileInvoiceQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        invoice = invoice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoiceQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("invoice")
      Invoice.obj(true).nullable().toJson(writer, customScalarAdapters, value.invoice)
    }
  }

  public object Invoice : Adapter<MobileInvoiceQuery.Invoice> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoiceQuery.Invoice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered invoice object, so the fragment adapter
      // reads every field from the start, including __typename.
      reader.rewind()
      val invoiceData = InvoiceDataImpl_ResponseAdapter.InvoiceData.fromJson(reader, customScalarAdapters)
      return MobileInvoiceQuery.Invoice(
        __typename = __typename!!,
        invoiceData = invoiceData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoiceQuery.Invoice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into the current object with no enclosing name,
      // mirroring how fromJson read them from that same object.
      InvoiceDataImpl_ResponseAdapter.InvoiceData.toJson(writer, customScalarAdapters, value.invoiceData)
    }
  }
}
