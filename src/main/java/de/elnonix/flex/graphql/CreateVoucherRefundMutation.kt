/*
 * Defines the CreateVoucherRefund GraphQL mutation, which sends six string values to the server's
 * createVoucherRefund field and reads back the created object's __typename and id. Apollo writes
 * the constructor values as variables through serializeVariables, sends the text from document(),
 * and parses the reply with adapter() into Data holding a CreateVoucherRefund. The selections in
 * rootField describe the same shape as queryText.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CreateVoucherRefundMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateVoucherRefundMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateVoucherRefundMutationSelections

/**
 * Several names differ from the server arguments they feed: feeID goes to
 * belongsToCustomerProductServiceId and useCase goes to voucherUseCase.
 */
data class CreateVoucherRefundMutation(
  val voucherType: String,
  val voucherCode: String,
  val productID: String,
  val customerProductID: String,
  val feeID: String,
  val useCase: String,
) : Mutation<CreateVoucherRefundMutation.Data> {
  override fun adapter(): Adapter<Data> =
      CreateVoucherRefundMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateVoucherRefundMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = queryText

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
    .selections(CreateVoucherRefundMutationSelections.selections)
    .build()

  override fun id(): String {
    return "9d2d5f950724cd16a91a3fec03e16f23727c4fcffc1f5b10e8f4c68a5d0250a6"
  }

  override fun name(): String {
    return "CreateVoucherRefund"
  }

  data class Data(
    val createVoucherRefund: CreateVoucherRefund,
  ) : Mutation.Data

  /**
   * Mirrors the selection set { __typename id } in queryText, and both properties are non-null
   * Strings.
   */
  data class CreateVoucherRefund(
    val __typename: String,
    val id: String,
  )

  companion object {
    /**
     * All six variables are declared String!, so each constructor value is sent as a required,
     * non-null argument.
     */
    val queryText: String
      get() = "mutation CreateVoucherRefund(\$voucherType: String!, \$voucherCode: String!, \$productID: String!, \$customerProductID: String!, \$feeID: String!, \$useCase: String!) { createVoucherRefund(voucherType: \$voucherType, voucherCode: \$voucherCode, productId: \$productID, customerProductId: \$customerProductID, belongsToCustomerProductServiceId: \$feeID, voucherUseCase: \$useCase) { __typename id } }"
  }
}
