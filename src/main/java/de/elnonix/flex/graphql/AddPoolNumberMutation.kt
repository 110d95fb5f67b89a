/*
 * Describes a GraphQL mutation that attaches a mobile number to a customer product, identified by
 * customerProductID, and reads back only the new entry's type name and id. Apollo sends the
 * operation using the companion constants and writes the single variable through
 * serializeVariables. It then decodes the reply into Data with the response adapter from
 * adapter().
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddPoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddPoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddPoolNumberMutationSelections

data class AddPoolNumberMutation(
  val customerProductID: String,
) : Mutation<AddPoolNumberMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes customerProductID, which the query passes as the
   * customerProductId argument; the two names differ only in case.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = AddPoolNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddPoolNumberMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(AddPoolNumberMutationSelections.rootSelections).build()

  companion object {
    const val OPERATION_ID: String =
        "9503ff30df81332cd6802d012e34b288ba6ece392c770e9a48ec65ca8d1d8b4b"

    // ${'$'} escapes the dollar sign so the server receives $customerProductID as a GraphQL
    // variable.
    val OPERATION_DOCUMENT: String = "mutation AddPoolNumber(${'$'}customerProductID: String!) { mobileNumberAddToCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id } }"

    const val OPERATION_NAME: String = "AddPoolNumber"
  }

  /**
   * The property name matches the mutation's response field, whose value is the created entry with
   * its __typename and id.
   */
  data class Data(
    val mobileNumberAddToCustomerProduct: MobileNumberAddToCustomerProduct
  ) : Mutation.Data

  data class MobileNumberAddToCustomerProduct(
    val __typename: String,
    val id: String,
  )
}
