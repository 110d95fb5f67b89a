/*
 * Defines a GraphQL mutation that sets the other contract's mobile number and its verified flag on
 * the customer product service given by importID. It reads back that service's id, its state and
 * the stored contract values. The variables adapter writes the three constructor properties, and
 * the response adapter builds Data from the reply. Fields that exist only on
 * MNPImportCustomerProductService come through an inline fragment and are grouped in their own
 * class.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateMNPImportMutationSelections

data class UpdateMNPImportMutation(
  val importID: String,
  val mobileNumber: String,
  val isVerified: Boolean,
) : Mutation<UpdateMNPImportMutation.Data> {
  /**
   * The response adapter's Data adapter reads the reply object. It must stay in step with the data
   * classes below.
   */
  override fun adapter(): Adapter<Data> = UpdateMNPImportMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateMNPImportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
    .selections(UpdateMNPImportMutationSelections.rootSelections)
    .build()

  /**
   * Returns a fixed identifier that is not computed from DOCUMENT here.
   */
  override fun id(): String =
      "d5d699a93a1645852b6f5b016994cb6de9dad5e59609efb523ab85f80d67f295"

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  data class MnpImportUpdate(
    val __typename: String,
    val id: String,
    val state: String,
    val onMNPImportCustomerProductService: OnMNPImportCustomerProductService,
  )

  data class OnMNPImportCustomerProductService(
    val otherContract: OtherContract?,
  )

  /**
   * Both fields are nullable even though the mutation sends them as non-null variables, so the
   * reply may omit either value.
   */
  data class OtherContract(
    val __typename: kotlin.String,
    val mobileNumber: kotlin.String?,
    val mobileNumberIsVerified: kotlin.Boolean?,
  )

  companion object {
    const val OPERATION_NAME: String = "UpdateMNPImport"

    /**
     * importID goes to the argument customerProductServiceId. mobileNumber and isVerified are
     * nested under data.otherContract as mobileNumber and mobileNumberIsVerified.
     */
    val DOCUMENT: String =
        """mutation UpdateMNPImport(${'$'}importID: String!, ${'$'}mobileNumber: String!, ${'$'}isVerified: Boolean!) { mnpImportUpdate(customerProductServiceId: ${'$'}importID, data: { otherContract: { mobileNumber: ${'$'}mobileNumber mobileNumberIsVerified: ${'$'}isVerified }  } ) { __typename id state ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } } }"""
  }
}
