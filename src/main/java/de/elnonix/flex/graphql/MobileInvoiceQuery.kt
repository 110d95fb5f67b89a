/*
 * Describes the MobileInvoice GraphQL operation, which fetches one named invoice of a mobile
 * customer product, including its content as base64 text and its content type. Its two inputs,
 * customerProductID and name, are written by serializeVariables and bound to $customerProductID
 * and $name in queryText(). Apollo sends document() and decodes the reply through adapter() into
 * Data, then MobileCustomerProduct, then an optional Invoice that wraps the InvoiceData fragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.MobileInvoiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileInvoiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceData
import de.elnonix.flex.graphql.selections.MobileInvoiceQuerySelections

/**
 * GraphQL-Query für eine Rechnung eines mobilen Kundenprodukts.
 */
public data class MobileInvoiceQuery(
  public val customerProductID: String,
  public val name: String,
) : Query<MobileInvoiceQuery.Data> {

  public override fun adapter(): Adapter<Data> = MobileInvoiceQuery_ResponseAdapter.Data.obj()

  /**
   * Writes both variables from this instance. Both must be present because the query declares each
   * as String!.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      MobileInvoiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun document(): String = queryText()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    .selections(selections = MobileInvoiceQuerySelections.__root)
    .build()

  /**
   * Two queries are equal only when both the product ID and the invoice name match. A query for
   * another invoice of the same product is therefore a distinct operation.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileInvoiceQuery) return false
    return customerProductID == other.customerProductID &&
        name == other.name
  }

  /**
   * Mixes both inputs with factor 31. For customerProductID "a" and name "b" this gives 31 * 97 +
   * 98 = 3105.
   */
  public override fun hashCode(): Int {
    var __result = customerProductID.hashCode()
    __result = 31 * __result + name.hashCode()
    return __result
  }

  public override fun id(): String = "42b42fdc064ef925c72287a74e05d8eac1a196156a820bd1b90ed8b20e229168"

  /**
   * Returns the operation name. It is unrelated to the name property, which holds the invoice name
   * passed as $name.
   */
  public override fun name(): String = "MobileInvoice"

  public override fun toString(): String =
      "MobileInvoiceQuery(customerProductID=$customerProductID, name=$name)"

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return mobileCustomerProduct == other.mobileCustomerProduct
    }

    public override fun hashCode(): Int = mobileCustomerProduct.hashCode()

    public override fun toString(): String = "Data(MobileCustomerProduct=$mobileCustomerProduct)"
  }

  /**
   * invoice is nullable, so the server can return null when the product has no invoice of the
   * requested name.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val invoice: Invoice?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCustomerProduct) return false
      return __typename == other.__typename &&
          id == other.id &&
          invoice == other.invoice
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + id.hashCode()
      // A null invoice contributes 0, so the hash then depends only on __typename and id.
      __result = 31 * __result + (invoice?.hashCode() ?: 0)
      return __result
    }

    public override fun toString(): String =
        "MobileCustomerProduct(__typename=$__typename, id=$id, invoice=$invoice)"
  }

  /**
   * Invoice wrapper; per the query text, its content comes from the InvoiceData fragment:
   * base64Data, contentType and name.
   */
  public data class Invoice(
    public val __typename: String,
    public val invoiceData: InvoiceData,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Invoice) return false
      return __typename == other.__typename &&
          invoiceData == other.invoiceData
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + invoiceData.hashCode()
      return __result
    }

    public override fun toString(): String = "Invoice(__typename=$__typename, invoiceData=$invoiceData)"
  }

  public companion object {
    /**
     * The invoice field takes the $name argument, so the same product yields a different invoice
     * for each name. The escaped dollar signs stop Kotlin string templating.
     */
    public fun queryText(): String = "query MobileInvoice(\$customerProductID: String!, \$name: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id invoice(name: \$name) { __typename ...InvoiceData } } }  fragment InvoiceData on Invoice { __typename base64Data contentType name }"
  }
}
