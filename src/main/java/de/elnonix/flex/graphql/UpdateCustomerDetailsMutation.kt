/*
 * Defines a GraphQL mutation that writes a customer's email, date of birth, first name and last
 * name in one request and reads the stored values back. The four constructor properties become the
 * four required String variables, and serializeVariables writes them as JSON. The client sends
 * OPERATION_DOCUMENT or OPERATION_ID, and adapter() decodes the reply into Data. Data holds a
 * CustomerDetailsUpdate whose optional Details echoes all four fields.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateCustomerDetailsMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateCustomerDetailsMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateCustomerDetailsMutationSelections

data class UpdateCustomerDetailsMutation(
  val email: String,
  val dateOfBirth: String,
  val firstName: String,
  val lastName: String
) : Mutation<UpdateCustomerDetailsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateCustomerDetailsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateCustomerDetailsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(UpdateCustomerDetailsMutationSelections.selections).build()

  data class Data(
    val customerDetailsUpdate: CustomerDetailsUpdate
  ) : Mutation.Data

  data class CustomerDetailsUpdate(
    val __typename: String,
    val id: String,
    val details: Details?
  )

  data class Details(
    val __typename: String,
    val contactEmail: String,
    val dateOfBirth: String,
    val firstName: String,
    val lastName: String
  )

  companion object {
    const val OPERATION_ID: String = "b2019b29e6106f8a43c4a417f2dbd07cca644b2c5785bb809ab00edf57ec5c7b"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCustomerDetails(\$email: String!, \$dateOfBirth: String!, \$firstName: String!, \$lastName: String!) { customerDetailsUpdate(details: { contactEmail: \$email dateOfBirth: \$dateOfBirth firstName: \$firstName lastName: \$lastName } ) { __typename id details { __typename contactEmail dateOfBirth firstName lastName } } }"

    const val OPERATION_NAME: String = "UpdateCustomerDetails"
  }
}
