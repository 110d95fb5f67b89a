/*
 * Describes the OrderLine GraphQL mutation for an Apollo client. The lineID constructor value
 * becomes the request's only variable, and the companion's document, id and name identify the
 * operation. The response adapter parses the reply into Data with one LineOrder. LineOrder carries
 * up to three fragment views of the same object, chosen by its __typename. The overrides only read
 * constants and lineID, so call order does not matter.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.OrderLineMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderLineMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.selections.OrderLineMutationSelections

/**
 * lineID is sent as the non-null String variable lineID and reaches lineOrder as
 * customerProductServiceId.
 */
data class OrderLineMutation(
  val lineID: String
) : Mutation<OrderLineMutation.Data> {
  /**
   * The generated Data adapter, wrapped by obj(), fills lineOrder and its fragment fields from the
   * JSON reply.
   */
  override fun adapter(): Adapter<Data> = OrderLineMutation_ResponseAdapter.Data.obj()

  /**
   * Serialization delegates to the variables adapter with this instance, so only lineID is
   * written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderLineMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The selections attached here come from the generated selections object and must describe the
   * same fields and fragments as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(OrderLineMutationSelections.selections).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val lineOrder: LineOrder
  ) : Mutation.Data

  /**
   * lineFragment is non-null because its type condition, LineCustomerProductService, always
   * matches lineOrder. simDelivery is filled only for SIMCustomerProductService and
   * dslLineOrderData only for DSLLineCustomerProductService. Each is null when __typename names
   * another type.
   */
  data class LineOrder(
    val __typename: String,
    val lineFragment: LineFragment,
    val simDelivery: SIMDelivery?,
    val dslLineOrderData: DSLLineOrderData?
  )

  companion object {
    const val OPERATION_ID: String =
        "4f9b5aaf9856c430f8f97b0d64eb6524351493231428241c8bfb07db5ddc429a"

    /**
     * The operation spreads LineFragment, SIMDelivery and DSLLineOrderData on lineOrder.
     * LineFragment also holds inline fragments for the SIM and DSL subtypes. DSLLineOrderData
     * reuses DSLLineAddressFragment for lineAddress and currentOwner, and DSLLineContactFragment
     * for contact and previousTenant. Each fragment is defined once at the end of the text, and
     * ${'$'} yields a literal dollar sign.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OrderLine(${'$'}lineID: String!) { lineOrder(customerProductServiceId: ${'$'}lineID) { __typename ...LineFragment ...SIMDelivery ...DSLLineOrderData } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"

    /**
     * name() returns this constant, which matches the operation name written in the document.
     */
    const val OPERATION_NAME: String = "OrderLine"
  }
}
