/*
 * Describes a GraphQL mutation for the Apollo Kotlin client that places an order for one customer
 * product, given its ID. serializeVariables writes customerProductID, document() provides the
 * mutation text, and adapter() decodes the reply into Data wrapping FNETCustomerProductOrder with
 * the order id and its state. rootField() roots the selection tree at the schema's Mutation type
 * rather than Query.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.OrderFNETCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderFNETCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderFNETCustomerProductMutationSelections

/**
 * Unlike the queries beside it, this implements Mutation, so the client treats it as a write.
 */
public data class OrderFNETCustomerProductMutation(
  public val customerProductID: String,
) : Mutation<OrderFNETCustomerProductMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Only customerProductID is written as a variable; the document declares it String!, so it
    // must never be absent.
    OrderFNETCustomerProductMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      OrderFNETCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * The root type is Mutation here because the selections start from the schema's mutation root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(OrderFNETCustomerProductMutationSelections.__root).build()

  public data class Data(
    public val fnetCustomerProductOrder: FNETCustomerProductOrder,
  ) : Mutation.Data

  /**
   * state is a plain String, so its possible values are not checked on the Kotlin side.
   */
  public data class FNETCustomerProductOrder(
    public val __typename: String,
    public val id: String,
    public val state: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ebcc22f224bd2f0b171b428aa6cb7f07af4be22dd20cfa9e9385cd89c875e6f4"

    /**
     * No fragments are used, so the document is a single operation; ${'$'} produces the dollar
     * sign of the GraphQL variable inside a Kotlin string.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation OrderFNETCustomerProduct(${'$'}customerProductID: String!) { FNETCustomerProductOrder(customerProductId: ${'$'}customerProductID) { __typename id state } }"

    public const val OPERATION_NAME: String = "OrderFNETCustomerProduct"
  }
}
