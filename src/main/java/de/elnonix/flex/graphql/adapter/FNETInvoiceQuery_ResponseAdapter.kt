/*
 * Converts the JSON response of FNETInvoiceQuery into FNETInvoiceQuery.Data and back, with one
 * nested adapter object for each level of the response. Data reads the FNETCustomerProduct field
 * through FNETCustomerProduct. That adapter reads __typename, id and an optional invoice through
 * Invoice, and Invoice passes the same JSON object on to the InvoiceData fragment adapter. Each
 * fromJson collects fields in nullable locals while selectName returns a listed index, then builds
 * the model, so a missing required field fails at its !! with a NullPointerException. Each toJson
 * writes the same fields in the same order, and obj() around a nested adapter opens and closes the
 * enclosing JSON object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETInvoiceQuery
import de.elnonix.flex.graphql.fragment.InvoiceDataImpl_ResponseAdapter

public object FNETInvoiceQuery_ResponseAdapter {
  public object Data : Adapter<FNETInvoiceQuery.Data> {
    /**
     * selectName returns a field's position in this list, so each when branch below must use the
     * index that matches this order; here only index 0 exists.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoiceQuery.Data {
      var fNETCustomerProduct: FNETInvoiceQuery.FNETCustomerProduct? = null

      // Reads fields until selectName returns anything other than 0; if a field appears twice, its
      // later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fNETCustomerProduct = FNETCustomerProduct.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // FNETCustomerProduct is required: if the response lacks it, !! throws a
      // NullPointerException instead of building Data.
      return FNETInvoiceQuery.Data(
        customerProduct = fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoiceQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.customerProduct)
    }
  }

  public object FNETCustomerProduct : Adapter<FNETInvoiceQuery.FNETCustomerProduct> {
    /**
     * Indices 0, 1 and 2 in the when below stand for __typename, id and invoice in this order, so
     * reordering this list means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "invoice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoiceQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var invoice: FNETInvoiceQuery.Invoice? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null yields a null invoice; obj(true) is the form whose object Invoice.fromJson
          // can rewind and read a second time.
          2 -> invoice = Invoice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // __typename and id fail through !! when absent, while a missing invoice simply stays null.
      return FNETInvoiceQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        invoice = invoice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoiceQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("invoice")
      // Uses the same obj(true).nullable() chain as reading, so a null invoice is written as JSON
      // null.
      Invoice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.invoice)
    }
  }

  public object Invoice : Adapter<FNETInvoiceQuery.Invoice> {
    /**
     * Only __typename is read at this level; the fragment adapter reads the rest of the invoice
     * object after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoiceQuery.Invoice {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()

      // Reads the rewound object as the InvoiceData fragment, which depends on the caller wrapping
      // Invoice with obj(true) so that the same object can be read twice.
      val fragmentInvoiceData = InvoiceDataImpl_ResponseAdapter.InvoiceData.fromJson(reader,
          customScalarAdapters)

      return FNETInvoiceQuery.Invoice(
        __typename = __typename!!,
        invoiceData = fragmentInvoiceData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoiceQuery.Invoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after __typename, without
      // opening a nested object.
      InvoiceDataImpl_ResponseAdapter.InvoiceData.toJson(writer, customScalarAdapters,
          value.invoiceData)
    }
  }
}
