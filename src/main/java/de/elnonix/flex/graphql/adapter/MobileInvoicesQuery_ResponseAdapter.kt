/*
 * Converts the JSON response of MobileInvoicesQuery to and from its Kotlin model, following the
 * single-invoice query but with a list of invoices. Data reads MobileCustomerProduct, which reads
 * __typename, id and an optional invoices array. Invoice parses each array element: it takes
 * __typename, then rewinds so the InvoiceReference fragment adapter reads the same object. Each
 * element is buffered through obj(true) so that the rewind is possible. Writing follows the same
 * nesting and field order.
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
import de.elnonix.flex.graphql.MobileInvoicesQuery
import de.elnonix.flex.graphql.fragment.InvoiceReferenceImpl_ResponseAdapter

public object MobileInvoicesQuery_ResponseAdapter {

  public object Data : Adapter<MobileInvoicesQuery.Data> {
    /**
     * Index positions here drive the when branches, so reordering the names means reordering the
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("MobileCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoicesQuery.Data {
      var mobileCustomerProduct: MobileInvoicesQuery.MobileCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobileCustomerProduct = MobileCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws through `!!` when the response lacked MobileCustomerProduct.
      return MobileInvoicesQuery.Data(
        mobileCustomerProduct = mobileCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoicesQuery.Data) {
      writer.name("MobileCustomerProduct")
      MobileCustomerProduct.obj().toJson(writer, customScalarAdapters, value.mobileCustomerProduct)
    }
  }

  public object MobileCustomerProduct : Adapter<MobileInvoicesQuery.MobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "invoices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoicesQuery.MobileCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var invoices: List<MobileInvoicesQuery.Invoice>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The whole array may be null, which gives invoices = null, but each element is non-null
          // and buffered. For example, [] yields an empty list and null yields null.
          2 -> invoices = Invoice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or id throws. A missing invoices key leaves the list null, the same
      // as an explicit null.
      return MobileInvoicesQuery.MobileCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        invoices = invoices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoicesQuery.MobileCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("invoices")
      Invoice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.invoices)
    }
  }

  public object Invoice : Adapter<MobileInvoicesQuery.Invoice> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileInvoicesQuery.Invoice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding the buffered element lets the fragment adapter start again from the first field,
      // so __typename is read twice from the same object.
      reader.rewind()
      val invoiceReference = InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.fromJson(reader, customScalarAdapters)
      return MobileInvoicesQuery.Invoice(
        __typename = __typename!!,
        invoiceReference = invoiceReference
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MobileInvoicesQuery.Invoice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the same invoice object after __typename, with
      // no wrapping key.
      InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.toJson(writer, customScalarAdapters, value.invoiceReference)
    }
  }
}
