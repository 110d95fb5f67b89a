/*
 * Defines one GraphQL mutation that Apollo Kotlin can send and whose reply it can parse. The
 * customerProductID property is written as the $customerProductID variable by the generated
 * variables adapter. The companion's query text is the document that is sent. The response adapter
 * builds a Data holding one MobileCustomerProductOrder. id() and name() read the companion
 * constants, so every instance reports the same identity whatever its argument.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.OrderMobileCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderMobileCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderMobileCustomerProductMutationSelections

/**
 * Bestellt ein mobiles CustomerProduct.
 */
data class OrderMobileCustomerProductMutation(
  val customerProductID: String
) : Mutation<OrderMobileCustomerProductMutation.Data> {
  /**
   * obj() turns the generated Data adapter into one that reads and writes the reply's data field
   * as a JSON object.
   */
  override fun adapter(): Adapter<Data> = OrderMobileCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * Only the variables are written here, and the document comes from document(), so renaming a
   * variable in the query text also requires the variables adapter to match.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderMobileCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = queryText()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(OrderMobileCustomerProductMutationSelections.mobileCustomerProductOrderSelections)
  .build()

  /**
   * Apollo can send this identifier in place of the full document when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  /**
   * These are the selected fields of the order result, and all three are declared non-null.
   */
  data class MobileCustomerProductOrder(
    val __typename: String,
    val id: String,
    val state: String
  )

  /**
   * The property holds the response field MobileCustomerProductOrder, with a lower-case first
   * letter.
   */
  data class Data(
    val mobileCustomerProductOrder: MobileCustomerProductOrder
  ) : Mutation.Data

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "cd429dc86d4dcb0859a45039d5b931473690474ad88ff66fc070d241f96a7157"

    const val OPERATION_NAME: String = "OrderMobileCustomerProduct"

    /**
     * The argument is spelled customerProductId while the variable is customerProductID. The
     * backslashes keep each $ literal instead of starting a Kotlin string template.
     */
    fun queryText(): String = "mutation OrderMobileCustomerProduct(\$customerProductID: String!) { MobileCustomerProductOrder(customerProductId: \$customerProductID) { __typename id state } }"
  }
}
