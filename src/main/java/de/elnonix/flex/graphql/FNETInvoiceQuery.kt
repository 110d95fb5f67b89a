/*
 * Defines an Apollo Kotlin GraphQL query that fetches one named invoice of a customer product,
 * returning its base64 data, content type and name. The client sends document() under id() and
 * name(), serializes both constructor values as variables through serializeVariables, and decodes
 * the reply with adapter() into Data, FNETCustomerProduct and the optional Invoice. rootField()
 * exposes the same selections as compiled fields rooted at the schema's Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETInvoiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETInvoiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceData
import de.elnonix.flex.graphql.selections.FNETInvoiceQuerySelections

data class FNETInvoiceQuery(
  val customerProductID: String,
  val name: String
) : Query<FNETInvoiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FNETInvoiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FNETInvoiceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  )
        .selections(FNETInvoiceQuerySelections.customerProductSelections)
        .build()


  data class Data(
    val customerProduct: FNETCustomerProduct
  ) : Query.Data

  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val invoice: Invoice?
  )

  data class Invoice(
    val __typename: String,
    val invoiceData: InvoiceData
  )

  companion object {
    const val OPERATION_ID: String =
        "fdd8422379b160e9f8641b0a2ea2081170182fcb3c492c83b6acc8ab04f6a553"

    val OPERATION_DOCUMENT: String
      get() = "query FNETInvoice(${'$'}customerProductID: String!, ${'$'}name: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id invoice(name: ${'$'}name) { __typename ...InvoiceData } } }  fragment InvoiceData on Invoice { __typename base64Data contentType name }"

    const val OPERATION_NAME: String = "FNETInvoice"
  }
}
