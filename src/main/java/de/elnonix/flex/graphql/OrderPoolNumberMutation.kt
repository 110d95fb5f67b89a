/*
 * Wraps the OrderPoolNumber mutation so Apollo Kotlin can send it and parse its reply. The
 * variables adapter writes numberID as the $numberID variable, and document() returns the
 * companion's query text. The response adapter builds a Data with one MobileNumberOrder.
 * rootField() exposes the same selection set as compiled fields, and id() and name() are constant
 * across all instances.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.OrderPoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderPoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderPoolNumberMutationSelections

/**
 * Bestellt eine Rufnummer.
 */
data class OrderPoolNumberMutation(
  val numberID: String
) : Mutation<OrderPoolNumberMutation.Data> {
  override fun adapter(): Adapter<Data> = OrderPoolNumberMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderPoolNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = queryText()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(OrderPoolNumberMutationSelections.mobileNumberOrderSelections)
  .build()

  override fun id(): String = OPERATION_ID

  /**
   * ordered is the only nullable field here, so a reply with null there still fits, while id and
   * state are declared non-null.
   */
  data class MobileNumberOrder(
    val __typename: String,
    val id: String,
    val state: String,
    val ordered: String?
  )

  data class Data(
    val mobileNumberOrder: MobileNumberOrder
  ) : Mutation.Data

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "de2b39b4a0c167e4b5f2b0179e498b9e414dde27a6fb89820e596c3ceb77825f"

    const val OPERATION_NAME: String = "OrderPoolNumber"

    /**
     * The number's ID is passed to the customerProductServiceId argument, which is the same
     * argument the SIM and voucher refund mutations take.
     */
    fun queryText(): String = "mutation OrderPoolNumber(\$numberID: String!) { mobileNumberOrder(customerProductServiceId: \$numberID) { __typename id state ordered } }"
  }
}
