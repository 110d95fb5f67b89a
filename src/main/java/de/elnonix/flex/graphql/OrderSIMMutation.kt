/*
 * Sends the OrderSIM mutation and maps its reply into a Data whose SimOrder carries two fragment
 * objects instead of plain fields. The variables adapter writes simID as $simID. document()
 * returns the operation together with all three fragment definitions it depends on. The response
 * adapter fills LineFragment and SIMDelivery from the same simOrder object. rootField() points at
 * simOrderSelections, so the fields pulled in by the fragments are part of the compiled
 * selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.OrderSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.selections.OrderSIMMutationSelections

/**
 * Bestellt eine SIM.
 */
data class OrderSIMMutation(
  val simID: String
) : Mutation<OrderSIMMutation.Data> {
  override fun adapter(): Adapter<Data> = OrderSIMMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderSIMMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = queryText()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(OrderSIMMutationSelections.simOrderSelections)
  .build()

  override fun id(): String = OPERATION_ID

  /**
   * Both fragments are read from one JSON object: LineFragment is declared on
   * LineCustomerProductService and SIMDelivery on SIMCustomerProductService, and both properties
   * are non-null.
   */
  data class SimOrder(
    val __typename: String,
    val lineFragment: LineFragment,
    val simDelivery: SIMDelivery
  )

  data class Data(
    val simOrder: SimOrder
  ) : Mutation.Data

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "cdfcda03fbf86f2a7c2f864bf1c4aabf0545e69824f5f1b58e0f9aa7067a6dc6"

    const val OPERATION_NAME: String = "OrderSIM"

    /**
     * DeliveryPossibilityFragment is spread only inside SIMDelivery, not in the operation itself,
     * but it must stay in this string or the document would reference an undefined fragment. The
     * "... on" blocks in LineFragment select iccid, shouldBeDelivered or activationTime only when
     * the runtime type matches.
     */
    fun queryText(): String = "mutation OrderSIM(\$simID: String!) { simOrder(customerProductServiceId: \$simID) { __typename ...LineFragment ...SIMDelivery } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }"
  }
}
