/*
 * Defines a GraphQL mutation that sets a custom text label on one customer product, picked by its
 * id. The two constructor properties are written as variables by serializeVariables and sent with
 * OPERATION_DOCUMENT. adapter() then decodes the reply into Data, which wraps
 * UpdateCustomLabelForCustomerProduct. That object carries the product's id and its resulting
 * label.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateCustomerProductLabelMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateCustomerProductLabelMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateCustomerProductLabelMutationSelections

data class UpdateCustomerProductLabelMutation(
  val customerProductID: String,
  val label: String
) : Mutation<UpdateCustomerProductLabelMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateCustomerProductLabelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateCustomerProductLabelMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(UpdateCustomerProductLabelMutationSelections.selections).build()

  data class Data(
    val updateCustomLabelForCustomerProduct: UpdateCustomLabelForCustomerProduct
  ) : Mutation.Data

  /**
   * The __typename and id fields are selected so Apollo's normalized cache can identify the
   * product record that this reply updates.
   */
  data class UpdateCustomLabelForCustomerProduct(
    val __typename: String,
    val id: String,
    val customLabel: String?
  )

  companion object {
    const val OPERATION_ID: String = "228928968cc8e714490a54a38a9e22160a61aca7f8e6d83c52e11b7e65b838c8"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCustomerProductLabel(\$customerProductID: String!, \$label: String!) { updateCustomLabelForCustomerProduct(customerProductId: \$customerProductID, customLabelText: \$label) { __typename id customLabel } }"

    const val OPERATION_NAME: String = "UpdateCustomerProductLabel"
  }
}
