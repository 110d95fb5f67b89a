/*
 * Converts the JSON response of FNETInvoicesQuery into FNETInvoicesQuery.Data and back. Data reads
 * FNETCustomerProduct, which reads __typename, id and an optional list of invoices. Each invoice
 * goes through Invoice, which reads __typename, rewinds the object and hands it to the
 * InvoiceReference fragment adapter. On reading, each adapter gathers fields in nullable locals
 * until selectName stops matching, then uses !! on the required ones. On writing, it emits the
 * fields in list order, and the fragment adds its own fields to the same invoice object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETInvoicesQuery
import de.elnonix.flex.graphql.fragment.InvoiceReferenceImpl_ResponseAdapter

public object FNETInvoicesQuery_ResponseAdapter {
  public object Data : Adapter<FNETInvoicesQuery.Data> {
    /**
     * Each entry's position is the index that selectName returns and that the when below matches
     * on.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoicesQuery.Data {
      var fNETCustomerProduct: FNETInvoicesQuery.FNETCustomerProduct? = null

      // Stops at the first selectName result that matches no branch; a repeated
      // FNETCustomerProduct overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fNETCustomerProduct = FNETCustomerProduct.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Without a FNETCustomerProduct field, !! throws a NullPointerException and no Data is
      // built.
      return FNETInvoicesQuery.Data(
        customerProduct = fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoicesQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.customerProduct)
    }
  }

  public object FNETCustomerProduct : Adapter<FNETInvoicesQuery.FNETCustomerProduct> {
    /**
     * The order here must match branches 0, 1 and 2 below: __typename, id, invoices.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "invoices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoicesQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var invoices: List<FNETInvoicesQuery.Invoice>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // JSON null gives null and [] gives an empty list; for [{…},{…}], each element is read
          // separately through obj(true), so each can be rewound for the fragment.
          2 -> invoices =
              Invoice.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required via !!, while invoices may stay null when absent.
      return FNETInvoicesQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        invoices = invoices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoicesQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("invoices")
      // Mirrors the reading chain, so a null list is written as JSON null and each invoice as its
      // own object.
      Invoice.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.invoices)
    }
  }

  public object Invoice : Adapter<FNETInvoicesQuery.Invoice> {
    /**
     * Only __typename is taken at this level; the invoice's other fields are read by the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETInvoicesQuery.Invoice {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()

      // Rereads the same invoice object from its start as the InvoiceReference fragment, which
      // works only because the list elements are wrapped with obj(true).
      val fragmentInvoiceReference = InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.fromJson(reader, customScalarAdapters)

      return FNETInvoicesQuery.Invoice(
        __typename = __typename!!,
        invoiceReference = fragmentInvoiceReference
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETInvoicesQuery.Invoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the invoice object already opened by obj(), after
      // __typename.
      InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.toJson(writer, customScalarAdapters, value.invoiceReference)
    }
  }
}
