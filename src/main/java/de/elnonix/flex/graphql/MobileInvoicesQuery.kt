/*
 * Defines the GraphQL query that loads a mobile customer product and its invoices by customer
 * product ID, for the Apollo Kotlin client. The client sends OPERATION_DOCUMENT with the variables
 * written by serializeVariables. It then parses the JSON reply through adapter() into Data. Data
 * nests MobileCustomerProduct and its Invoice entries, and each entry carries the InvoiceReference
 * fragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileInvoicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileInvoicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceReference
import de.elnonix.flex.graphql.selections.MobileInvoicesQuerySelections

/**
 * customerProductID is the only variable and fills the non-null $customerProductID argument of the
 * document.
 */
public data class MobileInvoicesQuery(
  public val customerProductID: String
) : Query<MobileInvoicesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "MobileInvoices"

  override fun id(): String = "0dc8ceda6f9d55403834c0ad242c0fe945244bf03695513f14016becdb5180ae"

  /**
   * obj() wraps the generated object adapter so the whole response object is read into Data.
   */
  override fun adapter(): Adapter<Data> = MobileInvoicesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    MobileInvoicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobileInvoicesQuerySelections.selections).build()

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct
  ) : Query.Data

  /**
   * invoices is nullable, so a null list from the server stays distinct from an empty one.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val invoices: List<Invoice>?
  )

  /**
   * invoiceReference is read from the same JSON object as __typename, using the fragment fields
   * name, invoiceDate, year, month and amount.
   */
  public data class Invoice(
    public val __typename: String,
    public val invoiceReference: InvoiceReference
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "query MobileInvoices(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id invoices { __typename ...InvoiceReference } } }  fragment InvoiceReference on InvoiceListItem { __typename name invoiceDate year month amount }"
  }
}
