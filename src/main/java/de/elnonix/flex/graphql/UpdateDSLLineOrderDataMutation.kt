/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime: it sends a line ID and DSL order
 * data, and decodes the updated line into Data. serializeVariables hands the two properties to the
 * variables adapter, adapter() supplies the response adapter that builds Data and
 * UpdateDSLLineOrderData, and rootField() pairs the Mutation root type with the selection set. The
 * only shared state is the immutable companion constants that id(), document() and name() return.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateDSLLineOrderDataMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateDSLLineOrderDataMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.UpdateDSLLineOrderDataMutationSelections
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput

/**
 * lineID is bound to the customerProductServiceId argument and orderData to data; the document
 * declares both as non-null (String! and DSLLineOrderDataInput!).
 */
data class UpdateDSLLineOrderDataMutation(
    val lineID: String,
    val orderData: DSLLineOrderDataInput,
) : Mutation<UpdateDSLLineOrderDataMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passing this lets the adapter write lineID and orderData as JSON variables;
   * customScalarAdapters is forwarded for any custom scalars inside the input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateDSLLineOrderDataMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object, so the fields Data expects must
   * match the selection in OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> =
      UpdateDSLLineOrderDataMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation root; its selections are
   * expected to describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Mutation.type
      )
      .selections(UpdateDSLLineOrderDataMutationSelections.rootSelections)
      .build()

  /**
   * Non-null because the document's single root field, updateDSLLineOrderData, is read as always
   * present.
   */
  data class Data(
    val updateDSLLineOrderData: UpdateDSLLineOrderData,
  ) : Mutation.Data

  /**
   * lineFragment is non-null, so every response must satisfy LineFragment's type condition.
   * dslLineOrderData is null unless the returned __typename is DSLLineCustomerProductService, the
   * only type that fragment applies to.
   */
  data class UpdateDSLLineOrderData(
    val __typename: String,
    val lineFragment: LineFragment,
    val dslLineOrderData: DSLLineOrderData?,
  )

  companion object {
    const val OPERATION_ID: String =
        "5ee2a947dcb77025b74c399aba18e4a235a2a4239a6aa8db18519b95626c9cce"

    /**
     * A getter that returns the operation together with every fragment it spreads, including the
     * nested DSLLineAddressFragment and DSLLineContactFragment; ${'$'} puts a literal dollar
     * before each variable name, so Kotlin does not interpolate it.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation UpdateDSLLineOrderData(${'$'}lineID: String!, ${'$'}orderData: DSLLineOrderDataInput!) { updateDSLLineOrderData(customerProductServiceId: ${'$'}lineID, data: ${'$'}orderData) { __typename ...LineFragment ...DSLLineOrderData } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"""

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateDSLLineOrderData"
  }
}
