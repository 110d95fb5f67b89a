/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that fetches the product services tied
 * to a product ID. The runtime calls serializeVariables to write productID into the request and
 * sends the document text or the id from the companion object. It then parses the reply through
 * the response adapter into Data, where each entry carries a ProductServiceFragment. rootField
 * exposes the same selection tree as a CompiledField rooted at the schema's Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.PaymentMethodProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.PaymentMethodProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.PaymentMethodProductServicesQuerySelections

/**
 * As a data class, two instances with the same productID compare equal.
 */
data class PaymentMethodProductServicesQuery(
  val productID: String
): Query<PaymentMethodProductServicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = queryText()

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = PaymentMethodProductServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  )
      .selections(PaymentMethodProductServicesQuerySelections.paymentMethodProductServicesSelections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    PaymentMethodProductServicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The list itself is non-null, but any entry may be null and must be checked before its fragment
   * is read.
   */
  data class Data(
    val paymentMethodProductServices: List<PaymentMethodProductService?>
  ): Query.Data

  data class PaymentMethodProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )

  companion object {
    const val OPERATION_ID: String = "963c98fa311debbdd47d424fb1f9b427d9f554f7031e137b182f41ee01e10a18"

    /**
     * The ${'$'} expression yields a literal dollar sign, so the GraphQL variable is not read as a
     * Kotlin string template. The fragment text appended here must stay in step with
     * ProductServiceFragment.
     */
    const val OPERATION_QUERY: String = "query PaymentMethodProductServices(${'$'}productID: String!) { paymentMethodProductServices(productId: ${'$'}productID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"

    /**
     * Must match the operation name declared inside OPERATION_QUERY.
     */
    const val OPERATION_NAME: String = "PaymentMethodProductServices"

    fun queryText(): String = OPERATION_QUERY
  }
}
