/*
 * Describes the GraphQL query for the Apollo Kotlin runtime that loads a single product service by
 * its ID. serializeVariables hands this instance to the variables adapter, and the request carries
 * OPERATION_QUERY or OPERATION_ID. The response adapter then builds Data from the reply. The
 * document selects the same fields as PaymentMethodProductServicesQuery, including
 * ProductServiceFragment, and differs only in its root field and argument.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.ProductServiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ProductServiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.ProductServiceQuerySelections

/**
 * As a data class, two instances with the same productServiceID compare equal.
 */
data class ProductServiceQuery(
  val productServiceID: String
): Query<ProductServiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = queryText()

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ProductServiceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  )
      .selections(ProductServiceQuerySelections.productServiceSelections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    ProductServiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Unlike the list in PaymentMethodProductServicesQuery, productService is declared non-null, so
   * callers read it without a null check.
   */
  data class Data(
    val productService: ProductService
  ): Query.Data

  data class ProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment
  )

  companion object {
    const val OPERATION_ID: String = "c392f7962982856b59b8d8e513515d3f22e9a12c865bfee3b584d93470ef4681"

    /**
     * The server argument is spelled productServiceId, while the GraphQL variable is
     * productServiceID. The variable name must match the key that serializeVariables writes.
     */
    const val OPERATION_QUERY: String = "query ProductService(${'$'}productServiceID: String!) { productService(productServiceId: ${'$'}productServiceID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"

    const val OPERATION_NAME: String = "ProductService"

    fun queryText(): String = OPERATION_QUERY
  }
}
