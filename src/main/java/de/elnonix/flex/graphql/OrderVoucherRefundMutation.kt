/*
 * Sends the OrderVoucherRefund mutation through Apollo Kotlin and parses the reply into a Data
 * holding one OrderVoucherRefund. The variables adapter serializes refundId as $refundId, and
 * document() returns the companion's query text. The response adapter builds Data, and rootField()
 * exposes the same selection set as compiled fields. id() and name() come from companion
 * constants, so no refundId value changes them.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.OrderVoucherRefundMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderVoucherRefundMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderVoucherRefundMutationSelections

/**
 * Beauftragt eine Voucher-Erstattung.
 */
data class OrderVoucherRefundMutation(
  val refundId: String
) : Mutation<OrderVoucherRefundMutation.Data> {
  override fun adapter(): Adapter<Data> = OrderVoucherRefundMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderVoucherRefundMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = queryText()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(OrderVoucherRefundMutationSelections.orderVoucherRefundSelections)
  .build()

  override fun id(): String = OPERATION_ID

  /**
   * Unlike the SIM, number and customer product order results, no state is selected here. ordered
   * is nullable, so a reply with ordered set to null still fits.
   */
  data class OrderVoucherRefund(
    val __typename: String,
    val id: String,
    val ordered: String?
  )

  data class Data(
    val orderVoucherRefund: OrderVoucherRefund
  ) : Mutation.Data

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "c4a668b020c681e141b027f92b79e34c75474926172ddc74bb3c8e51d44467d6"

    const val OPERATION_NAME: String = "OrderVoucherRefund"

    /**
     * refundId is passed to the customerProductServiceId argument. Renaming the Kotlin property
     * alone leaves the variable name in this text unchanged, so the text and the variables adapter
     * have to agree.
     */
    fun queryText(): String = "mutation OrderVoucherRefund(\$refundId: String!) { orderVoucherRefund(customerProductServiceId: \$refundId) { __typename id ordered } }"
  }
}
